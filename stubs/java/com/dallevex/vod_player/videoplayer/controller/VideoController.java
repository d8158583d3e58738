/*
 * Stand-in for the video player library's cover controller type (outside code): a component that
 * covers the video until it plays; the list holders hand theirs to the player's controller.
 */
package com.dallevex.vod_player.videoplayer.controller;

public interface VideoController extends ControlComponent {
}
