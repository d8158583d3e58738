package com.dallevex.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement server: the crash reporter's servers. POST crash/reporting, anr/reporting and
 * dau/reporting (on their hosts) take a multipart form (appId, sign, data, errorInfo, ... and an
 * optional file part "files") and keep it as a report of that kind.
 */
public final class CrashArea implements Area {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** One report as the server keeps it: its kind (crash, anr, dau), its fields and its file. */
    public static final class Report {
        public final String kind;
        public final Map<String, String> fields = new HashMap<>();
        public byte[] file;

        Report(String kind) {
            this.kind = kind;
        }
    }

    private final List<Report> mReports = new ArrayList<>();

    @Override
    public void register(Wup wup) {
    }

    @Override
    public void register(Http http) {
        http.on("POST", "crash-rep.example", "crash/reporting", req -> keep("crash", req));
        http.on("POST", "anr-rep.example", "anr/reporting", req -> keep("anr", req));
        http.on("POST", "crash-dau.example", "dau/reporting", req -> keep("dau", req));
    }

    /** The reports of the kind kept so far. */
    public synchronized List<Report> reports(String kind) {
        List<Report> reports = new ArrayList<>();
        for (Report report : mReports) {
            if (report.kind.equals(kind)) {
                reports.add(report);
            }
        }
        return reports;
    }

    private Http.Reply keep(String kind, Http.Request req) {
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return Http.Reply.text(400, "not a multipart form");
        }
        Report report = new Report(kind);
        // ISO-8859-1 keeps each byte as one char, so file parts come back unchanged
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(at + "boundary=".length()))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
            if (!name.find() || !part.endsWith("\r\n")) {
                continue;
            }
            byte[] value = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(1).equals("files")) {
                report.file = value;
            } else {
                report.fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        synchronized (this) {
            mReports.add(report);
        }
        return Http.Reply.text(200, "ok");
    }
}
