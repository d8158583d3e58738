package com.dallevex.top.router;

public class AppModules {
    static public String[] appClasses = {"com.dallevex.huya_vod_player.HuyaVodApp"};
}
