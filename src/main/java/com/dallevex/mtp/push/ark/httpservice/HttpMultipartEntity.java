/*
 * Builds a multipart/form-data request body for Apache HttpClient from text, zipped-text and file
 * parts. Each add method turns its input into bytes at once, reading files from disk at that
 * point, and appends a Part. body() lays all parts out between boundaries and caches the result
 * until the next add. The length, the content stream and writeTo all serve the same cached bytes,
 * which is what lets the entity be repeated.
 */
package com.dallevex.mtp.push.ark.httpservice;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A multipart/form-data body. Parts are read when the body is first written; files sent from disk
 * are listed by getFiles (path to part name).
 */
public class HttpMultipartEntity extends AbstractHttpEntity {

    private static final class Part {
        final String name;
        final String fileName;
        /**
         * A null fileName marks a text part; otherwise the part is sent as a file with that name.
         */
        final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    private final Charset mCharset;
    /**
     * Random for each entity, "----yy" plus 32 hex digits, so it is unlikely to appear inside part
     * data.
     */
    private final String mBoundary = "----yy" + UUID.randomUUID().toString().replace("-", "");
    private final List<Part> mParts = new ArrayList<>();
    /**
     * Maps path to part name; a second part from the same path overwrites the entry.
     */
    private final Map<String, String> mFiles = new HashMap<>();
    private byte[] mBody;

    public HttpMultipartEntity(Charset charset) {
        mCharset = charset;
        setContentType("multipart/form-data; boundary=" + mBoundary);
    }

    public void addStringPart(String name, String value) {
        // A null value is sent as an empty part.
        add(new Part(name, null, (value == null ? "" : value).getBytes(mCharset)));
    }

    /**
     * value's own text sent as a file named name.
     */
    public void addFileData(String name, String value) {
        add(new Part(name, name, (value == null ? "" : value).getBytes(mCharset)));
    }

    /**
     * value's own text zipped (one entry named name) and sent as name.zip.
     */
    public void addZipData(String name, String value) {
        add(new Part(name, name + ".zip", zip(name, (value == null ? "" : value).getBytes(mCharset))));
    }

    /**
     * The file at path sent as it is (already a zip).
     */
    public void addZipFile(String name, String path) {
        addFileParts(name, path);
    }

    public void addFileParts(String name, String path) {
        // The whole file is read here, so an unreadable path throws IllegalArgumentException from
        // this call, not when the body is written.
        add(new Part(name, new java.io.File(path).getName(), read(path, 0, -1)));
        mFiles.put(path, name);
    }

    /**
     * size bytes of the file at path from startPos, sent as "<file name>.<index>".
     */
    public void addFileBlock(String name, String path, long startPos, long size, int index) {
        add(new Part(name, new java.io.File(path).getName() + "." + index, read(path, startPos, size)));
        mFiles.put(path, name);
    }

    public Map<String, String> getFiles() {
        return mFiles;
    }

    private void add(Part part) {
        mParts.add(part);
        mBody = null;
    }

    private static byte[] read(String path, long start, long size) {
        try {
            if (size < 0) {
                return Files.readAllBytes(new java.io.File(path).toPath());
            }
            try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
                // Clamped to what the file holds from start: a 10-byte file with start 8 and size
                // 5 yields 2 bytes, and a start past the end yields 0.
                byte[] block = new byte[(int) Math.max(0, Math.min(size, file.length() - start))];
                file.seek(start);
                file.readFully(block);
                return block;
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + path, e);
        }
    }

    private static byte[] zip(String entryName, byte[] data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try closes the zip stream before toByteArray, so the archive's ending is part of the
        // bytes returned.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entryName));
            zip.write(data);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private byte[] body() {
        if (mBody == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Part part : mParts) {
                // Each part is --boundary and CRLF, a Content-Disposition with the name (and the
                // filename for file parts), a Content-Type line, a blank line, the data and a
                // CRLF.
                StringBuilder head = new StringBuilder("--").append(mBoundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(part.name).append('"');
                if (part.fileName != null) {
                    head.append("; filename=\"").append(part.fileName).append("\"\r\n")
                            .append("Content-Type: application/octet-stream");
                } else {
                    head.append("\r\nContent-Type: text/plain; charset=").append(mCharset.name());
                }
                head.append("\r\n\r\n");
                out.write(head.toString().getBytes(mCharset), 0, head.toString().getBytes(mCharset).length);
                out.write(part.data, 0, part.data.length);
                out.write('\r');
                out.write('\n');
            }
            // The closing boundary carries a trailing "--" to end the form.
            byte[] end = ("--" + mBoundary + "--\r\n").getBytes(mCharset);
            out.write(end, 0, end.length);
            mBody = out.toByteArray();
        }
        return mBody;
    }

    @Override
    public boolean isRepeatable() {
        // The cached byte array can be read any number of times, and each getContent call gives a
        // new stream over it.
        return true;
    }

    @Override
    public long getContentLength() {
        // Builds the body if needed, so the length matches exactly what writeTo sends.
        return body().length;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(body());
    }

    @Override
    public void writeTo(OutputStream outStream) throws IOException {
        outStream.write(body());
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
