/*
 * Drives Tournament.main by swapping System.in and System.out for byte buffers: newlines stand for
 * Enter presses between games and the printed text is returned for checking. The original streams
 * are kept in fields and put back after each test.
 */
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TournamentTest {
    /**
     * Held so that restore can put back the real streams, otherwise later tests would read and
     * print through the buffers.
     */
    private final InputStream in = System.in;
    private final PrintStream out = System.out;

    @AfterEach
    void restore() {
        System.setIn(in);
        System.setOut(out);
    }

    /**
     * Runs Tournament.main with Enter pressed between games and returns what it prints.
     */
    private String run(String... args) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Four presses of Enter, read from the buffer as if typed.
        System.setIn(new ByteArrayInputStream("\n\n\n\n".getBytes()));
        System.setOut(new PrintStream(printed, true));
        Tournament.main(args);
        return printed.toString();
    }

    @Test
    void playsAMatchAndNamesItsWinner() throws Exception {
        // The checks expect games 1 and 2 each to have a winner and a final score of 2-0 or 2-1.
        String printed = run("3", "EasyPlayer", "GoodPlayer");
        assertTrue(printed.contains("won game 1\n") && printed.contains("won game 2\n"), printed);
        assertTrue(printed.matches("(?s).*\nPlayer (EasyPlayer|GoodPlayer) has won the match, 2-[01]\n"),
                printed);
    }

    @Test
    void wrongArgumentsPrintTheUsage() throws Exception {
        // With two arguments instead of three, the usage line is the only output.
        assertEquals("Usage: java Tournament # Player1 Player2\n", run("3", "EasyPlayer"));
    }

    @Test
    void aModuleThatCannotLoadIsTriedTenTimesAndTheGameCountsForNoOne() throws Exception {
        // A name with no class behind it gives "trying again..." ten times, and the final 0-0
        // credits no game, yet the other module is still named as winner.
        String printed = run("1", "NoSuchPlayer", "EasyPlayer");
        assertEquals(10, printed.split("trying again\\.\\.\\.", -1).length - 1);
        assertTrue(printed.endsWith("Player EasyPlayer has won the match, 0-0\n"), printed);
    }
}
