/*
 * Stand-in for the media player SDK's player creation parameters (outside code).
 */
package com.dallevex.sdk.api;

public class HYPlayerInitParam {
    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.TextureView;
}
