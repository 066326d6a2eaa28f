// Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom), not served here: only the members the app calls.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
}
