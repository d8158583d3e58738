/*
 * Immutable SDK-wide settings built through Builder: the upload thread count, 2 by default, and a
 * log folder, null by default.
 */
package com.dallevex.sdk.uploader;

/**
 * 上传sdk的全局配置
 */
public final class UploadConfig {

    public final int multitread;
    public final String logPath;

    /**
     * Values are copied once into final fields, so later builder calls leave a built config
     * unchanged.
     */
    private UploadConfig(Builder builder) {
        this.multitread = builder.multitread;
        this.logPath = builder.logPath;
    }


    public static class Builder {

        private int multitread = 2;
        private String logPath = null;

        /**
         * 上传线程池的线程数量
         */
        public Builder multitread(int multitread) {
            this.multitread = multitread;
            return this;
        }


        /**
         * 设置上传sdk的日志路径，默认空
         *
         * @param path 存储日志的文件夹
         */
        public Builder logPath(String path) {
            this.logPath = path;
            return this;
        }

        public UploadConfig build() {
            return new UploadConfig(this);
        }

    }

}
