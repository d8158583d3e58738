package d.i.c;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a text file line by line and hands each line to onHandleLine, whose Result steers the
 * walk: CONTINUE (or NOTHING) goes on, BREAK stops and still finishes, RETURN stops at once.
 */
public abstract class LineTraverser {
    public enum Result {
        NOTHING, CONTINUE, BREAK, RETURN
    }

    private File mFile;

    public void setFile(File file) {
        mFile = file;
    }

    public abstract Result nnTraverseFileByLineStart();

    public abstract void onTraverseFileByLineFinish();

    public abstract Result onHandleLine(String line);

    public abstract Result onError();

    /**
     * Walks the file set by setFile; a read error asks onError, and RETURN from it (or no file)
     * ends the walk without finishing.
     */
    public void traverseFileByLine() {
        if (mFile == null || nnTraverseFileByLineStart() == Result.RETURN) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(mFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Result result = onHandleLine(line);
                if (result == Result.RETURN) {
                    return;
                }
                if (result == Result.BREAK) {
                    break;
                }
            }
        } catch (IOException e) {
            if (onError() == Result.RETURN) {
                return;
            }
        }
        onTraverseFileByLineFinish();
    }
}
