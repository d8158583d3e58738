package f0.a.a.b.g;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers for the push log upload; paths are given as a directory and a name.
 */
public class FileUtil {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * A new empty file (any old one is replaced, missing directories are made); null on failure.
     */
    public static File alwaysCreateFile(String dir, String name) {
        try {
            File file = new File(dir, name);
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                return null;
            }
            if (file.exists() && !file.delete()) {
                return null;
            }
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Zips the one file srcDir/srcName into zipDir/zipName (entry named srcName); false on
     * failure, leaving no zip.
     */
    public static boolean zipFile(String srcDir, String srcName, String zipDir, String zipName) {
        File zip = new File(zipDir, zipName);
        if (zip.getParentFile() != null) {
            zip.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(new File(srcDir, srcName));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(srcName));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.closeEntry();
            return true;
        } catch (IOException e) {
            zip.delete();
            return false;
        }
    }
}
