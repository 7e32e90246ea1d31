/*
 * Runs whole games through Match, reading config.txt with the player list and move limit
 * overridden, and catches the logged lines in a Logger subclass instead of standard output. Each
 * test then checks the winning seat, its module name and, where it matters, the order and form of
 * the logged lines.
 */
package Engine;

import Interface.Coordinate;
import Interface.PlayerMove;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MatchTest {

    /**
     * Keeps the lines that Match logs.
     */
    private static class Lines extends Logger {
        List<String> lines = new ArrayList<>();

        @Override
        public void log(String message) {
            lines.add(message);
        }
    }

    /**
     * NUM_WALLS still comes from config.txt; preset moves are added before the Match is built, and
     * run plays them before any turn.
     */
    private static Match play(Lines lines, String modules, String maxMoves, PlayerMove... preset)
            throws Exception {
        Map<String, String> override = new HashMap<>();
        override.put("PLAYER_MODULES", modules);
        override.put("MAX_MOVES", maxMoves);
        Configuration config = new Configuration("config.txt", override);
        for (PlayerMove move : preset) {
            config.addMove(move);
        }
        Match match = new Match(config, lines);
        match.run();
        return match;
    }

    @Test
    void everyModulePlaysAGameToTheGoalLine() throws Exception {
        for (String module : new String[] {"EasyPlayer", "BeatMePlayer", "GoodPlayer"}) {
            Lines lines = new Lines();
            // The module under test takes seat 1, which starts on (8,4) and aims for row 0;
            // EasyPlayer takes seat 2, which aims for row 8, hence the end=(0, and end=(8, checks.
            Match match = play(lines, module + ",EasyPlayer", "200");
            int winner = match.getWinner();
            assertEquals(winner == 1 ? module : "EasyPlayer", match.getWinnerName());
            // The winning step is the last line because run stops as soon as a winner is set,
            // right after play has logged that step.
            String last = lines.lines.get(lines.lines.size() - 1);
            assertTrue(last.startsWith("Player " + winner + " played PlayerMove{playerId=" + winner
                    + ", isMove=true") && last.contains(winner == 1 ? "end=(0, " : "end=(8, "), last);
        }
    }

    @Test
    void presetMovesComeFirstAndAnIllegalMovePutsTheSeatOut() throws Exception {
        // A wall for seat 2; play logs it without asking the referee whether it is legal, so it is
        // the first logged line.
        PlayerMove preset = new PlayerMove(2, false, new Coordinate(1, 7), new Coordinate(1, 9));
        Lines lines = new Lines();
        Match match = play(lines, "IllegalPlayer,EasyPlayer", "200", preset);
        assertEquals("Player 2 played " + preset, lines.lines.get(0));
        // IllegalPlayer asks to go from (8,4) to (6,4), which is not a legal move, so seat 1 is
        // out on its first turn and, with one seat left, seat 2 wins at once.
        assertTrue(lines.lines.get(1).startsWith("Player 1 is out"), lines.lines.get(1));
        assertEquals(2, match.getWinner());
        assertEquals("EasyPlayer", match.getWinnerName());
    }

    @Test
    void theOtherSeatsPlayOnPastASeatThatIsOut() throws Exception {
        // With three seats, two are still active after seat 1 is out, so the game goes on until
        // one of them reaches its goal.
        Match match = play(new Lines(), "IllegalPlayer,GoodPlayer,EasyPlayer", "200");
        assertTrue(match.getWinner() == 2 || match.getWinner() == 3, "winner: " + match.getWinner());
    }

    @Test
    void theMoveLimitEndsTheGameWithNoWinner() throws Exception {
        // Four turns give each pawn two steps, while a pawn from row 8 or row 0 needs eight to
        // reach the far row, so the limit ends the game first.
        Match match = play(new Lines(), "EasyPlayer,EasyPlayer", "4");
        assertEquals(0, match.getWinner());
        assertNull(match.getWinnerName());
    }
}
