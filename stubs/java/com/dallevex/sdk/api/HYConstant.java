/*
 * Stand-in for the media player SDK's constants and init records (outside code).
 */
package com.dallevex.sdk.api;

public class HYConstant {
    public enum RunEnvType {
        domesticOfficial, domesticTest, overseaOfficial, overseaTest
    }

    /** Who the player's signalling client is. */
    public static class SignalClientInfo {
        public final String appUA;
        public final String appSrc;
        public final RunEnvType runEnvType;
        public final boolean enable;

        public SignalClientInfo(String appUA, String appSrc, RunEnvType runEnvType, boolean enable) {
            this.appUA = appUA;
            this.appSrc = appSrc;
            this.runEnvType = runEnvType;
            this.enable = enable;
        }
    }

    /** Where the player's monitoring reports go. */
    public static class MonitorReportInfo {
        public final String appName;
        public final String reportUrl;
        public final String configUrl;

        public MonitorReportInfo(String appName, String reportUrl, String configUrl) {
            this.appName = appName;
            this.reportUrl = reportUrl;
            this.configUrl = configUrl;
        }
    }

    /** The view the video player renders into. */
    public enum PlayerViewType {
        TextureView, SurfaceView
    }

    /** Playback states the video player reports. */
    public enum VodPlayState {
        Idle, Loading, Ready, Buffering, Playing, Paused, Ended, Error
    }

    /** Why the video player failed. */
    public enum VodErrorCode {
        NoError, InvalidUrl, NetworkError, DecodeError, Unknown
    }

    /** How a video is fitted into its view. */
    public enum ScaleMode {
        AspectFit, AspectFill, Fill
    }
}
