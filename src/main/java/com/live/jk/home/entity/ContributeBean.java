package com.live.jk.home.entity;

import java.io.Serializable;

public class ContributeBean implements Serializable {
}
