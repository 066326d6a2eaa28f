package com.live.jk.home.entity;

import java.io.Serializable;

public class UpdateVersionBean implements Serializable {
}
