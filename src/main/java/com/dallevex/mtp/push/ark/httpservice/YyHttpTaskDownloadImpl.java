/*
 * Writes an HTTP response body to a temporary file next to the target path, then renames it to the
 * target. The default writer copies the stream as it is, and the gzip writer decompresses it first
 * through the same routine. Progress updates are sent only when the percentage from HttpProgress
 * changes.
 */
package com.dallevex.mtp.push.ark.httpservice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class YyHttpTaskDownloadImpl {

    public final static int FILE_BUFFER_SIZE = 4096;

    static public abstract class ImplBase {
        public abstract HttpResultBase.Result transfer(InputStream inputStream, String filePathString, HttpProgress progress) throws IOException;

        public HttpResultBase.Result transferDefault(InputStream inStream, String filePathString, HttpProgress progress) throws IOException {
            //	先下载到一个临时文件

            String tmpFilePath = YyHttpService.getDownloadTempPath(filePathString);
            FileOutputStream outputStream = null;

            try {
                // The file is opened in append mode only when bytes are already counted, which
                // means resuming after a 206 reply; otherwise any old temp content is overwritten.
                outputStream = new FileOutputStream(tmpFilePath, progress.downloadBytes>0);

                // Starts at -1 so that the first chunk read always sends a notification.
                int progress10 = -1;
                int len = 0;
                byte[] buffer = new byte[FILE_BUFFER_SIZE];
                // The loop ends when read returns -1 at end of stream, or 0.
                while (0 < (len = inStream.read(buffer))) {
                    progress.downloadBytes += len;
                    int newProgress10 = progress.getProgress();
                    if (progress10 != newProgress10) {
                        YyHttpServiceNotifier.notifyProgress(progress);
                        progress10 = newProgress10;
                    }
                    // Progress is counted and announced before the chunk is written, so a write
                    // failure can follow a notification that already counted those bytes.
                    outputStream.write(buffer, 0, len);
                }
            } finally {
                if (null != outputStream) {
                    outputStream.close();
                }
            }

            //	改成原始文件名
            new File(tmpFilePath).renameTo(new File(filePathString));

            return HttpResultBase.Result.Success;
        }
    }

    static public class DefaultImpl extends ImplBase {

        @Override
        public HttpResultBase.Result transfer(InputStream inputStream, String filePathString, HttpProgress progress) throws IOException {
            return transferDefault(inputStream, filePathString, progress);
        }
    }

    /**
     * Same path as DefaultImpl, on the body decompressed (progress counts decompressed bytes).
     */
    static public class GZipImpl extends ImplBase {

        @Override
        public HttpResultBase.Result transfer(InputStream inputStream, String filePathString, HttpProgress progress) throws IOException {
            return transferDefault(new GZIPInputStream(inputStream), filePathString, progress);
        }
    }
}
