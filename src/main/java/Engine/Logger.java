package Engine;

/**
 * Writes the lines of a game to standard output.
 */
public class Logger {

    /**
     * Subclasses may override this to keep the lines instead of printing them, as MatchTest does.
     */
    public void log(String message) {
        System.out.println(message);
    }
}
