package com.dallevex.mtp.multithreaddownload.speedlimit;

public class SpeedConstant {

    /**
     * Speed is therefore counted per one-second window.
     */
    public static final int SPEED_UNIT_TIME = 1000;// speed computing unit time: milli seconds

}
