/*
 * Sets each player module up as Match does, with init and then a replay of moves through lastMove,
 * and asks it board questions or for its move. The first tests pin down the board rules through
 * QuoridorAi: which edges a wall cuts, which walls may be placed, and how a pawn passes another
 * pawn. GoodPlayer is then checked against QuoridorAi square by square, and the last tests check
 * the move choices of EasyPlayer, BeatMePlayer and GoodPlayer on small positions.
 */
package Players;

import Engine.Logger;
import Engine.QuoridorAi;
import Interface.Coordinate;
import Interface.PlayerModule;
import Interface.PlayerMove;
import Players.BeatMePlayer.BeatMePlayer;
import Players.EasyPlayer.EasyPlayer;
import Players.GoodPlayer.GoodPlayer;

import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The board questions and move choices of the player modules, each set up as Match sets it up.
 */
class PlayerModulesTest {

    private static Coordinate at(int row, int col) {
        return new Coordinate(row, col);
    }

    /**
     * Wall ends are grid points, so a column or row of 9 is allowed here, as in (8,3)-(8,5) or
     * (7,3)-(9,3).
     */
    private static PlayerMove wall(int playerId, int r1, int c1, int r2, int c2) {
        return new PlayerMove(playerId, false, at(r1, c1), at(r2, c2));
    }

    /**
     * Seats the module as player id with seat 1 on one and seat 2 on two, then plays the moves.
     */
    private static <T extends PlayerModule> T start(T player, int id, Coordinate one, Coordinate two,
                                                    PlayerMove... moves) {
        // Only seats 1 and 2 are placed; each gets 10 walls, so two walls played by seat 2 leave
        // it 8.
        Map<Integer, Coordinate> homes = new HashMap<>();
        homes.put(1, one);
        homes.put(2, two);
        player.init(new Logger(), id, 10, homes);
        for (PlayerMove move : moves) {
            player.lastMove(move);
        }
        return player;
    }

    /**
     * Drops wall moves and keeps the squares a pawn may end on, so jump rules compare as plain
     * sets of squares.
     */
    private static Set<Coordinate> pawnEnds(PlayerModule player) {
        return player.allPossibleMoves().stream().filter(PlayerMove::isMove)
                .map(PlayerMove::getEnd).collect(Collectors.toSet());
    }

    @Test
    void wallCutsExactlyItsTwoEdges() {
        // By GameBoard's rule, (3,2)-(3,4) cuts (2,2)|(3,2) and (2,3)|(3,3), and (5,6)-(7,6) cuts
        // (5,5)|(5,6) and (6,5)|(6,6).
        QuoridorAi ai = start(new QuoridorAi(), 1, at(8, 4), at(0, 4),
                wall(2, 3, 2, 3, 4), wall(2, 5, 6, 7, 6));
        assertEquals(Set.of(at(4, 2), at(3, 1), at(3, 3)), ai.getNeighbors(at(3, 2)));
        assertEquals(Set.of(at(1, 3), at(2, 2), at(2, 4)), ai.getNeighbors(at(2, 3)));
        // The horizontal wall covers columns 2 and 3 only, so the edge in column 4 stays open.
        assertTrue(ai.getNeighbors(at(3, 4)).contains(at(2, 4)));
        assertEquals(Set.of(at(4, 6), at(6, 6), at(5, 7)), ai.getNeighbors(at(5, 6)));
        assertEquals(Set.of(at(5, 5), at(7, 5), at(6, 4)), ai.getNeighbors(at(6, 5)));
        // The vertical wall covers rows 5 and 6 only, so the edge in row 7 stays open.
        assertTrue(ai.getNeighbors(at(7, 5)).contains(at(7, 6)));
        assertEquals(8, ai.getWallsRemaining(2));
        assertEquals(10, ai.getWallsRemaining(1));
    }

    @Test
    void wallMovesRefuseCrossingOverlapAndShuttingIn() {
        QuoridorAi ai = start(new QuoridorAi(), 1, at(8, 4), at(0, 4),
                wall(2, 3, 2, 3, 4), wall(2, 8, 3, 8, 5), wall(2, 7, 3, 9, 3));
        Set<PlayerMove> moves = ai.allPossibleMoves();
        // The same wall, walls sharing half its length, and a vertical wall crossing its middle
        // point (3,3) are refused; a wall that only touches an end, as (3,4)-(3,6) or (2,2)-(4,2)
        // do, is allowed.
        assertFalse(moves.contains(wall(1, 3, 2, 3, 4)));
        assertFalse(moves.contains(wall(1, 3, 1, 3, 3)));
        assertFalse(moves.contains(wall(1, 3, 3, 3, 5)));
        assertFalse(moves.contains(wall(1, 2, 3, 4, 3)));
        assertTrue(moves.contains(wall(1, 3, 4, 3, 6)));
        assertTrue(moves.contains(wall(1, 2, 2, 4, 2)));
        // Closing the right side would leave player 1 boxed in on (8,3) and (8,4).
        assertFalse(moves.contains(wall(1, 7, 5, 9, 5)));
        // Here (8,5) stays linked to (7,5), which is still open upward, so player 1 can still
        // reach row 0.
        assertTrue(moves.contains(wall(1, 7, 6, 9, 6)));
    }

    @Test
    void pawnJumpsOverAPawnOrStepsBesideItPastAWall() {
        // Seat 2 stands right in front of seat 1, so the forward step becomes a jump to (3,4).
        QuoridorAi ai = start(new QuoridorAi(), 1, at(5, 4), at(4, 4));
        assertEquals(Set.of(at(3, 4), at(5, 3), at(5, 5), at(6, 4)), pawnEnds(ai));
        // This wall cuts (3,4)|(4,4), the jump's landing; the next one cuts (4,4)|(4,5), leaving
        // (4,3) as the only sideways square beside the other pawn.
        ai.lastMove(wall(2, 4, 4, 4, 6));
        ai.lastMove(wall(2, 3, 5, 5, 5));
        assertEquals(Set.of(at(4, 3), at(5, 3), at(5, 5), at(6, 4)), pawnEnds(ai));
    }

    @Test
    void quoridorAiAndGoodPlayerAgreeOnTheBoard() {
        PlayerMove[] moves = {wall(2, 4, 4, 4, 6), wall(1, 3, 5, 5, 5), wall(2, 1, 0, 1, 2),
                wall(1, 6, 2, 8, 2), new PlayerMove(1, true, at(8, 4), at(5, 4)),
                new PlayerMove(2, true, at(0, 4), at(4, 4)), wall(2, 7, 3, 7, 5)};
        // Each seat is checked in turn because allPossibleMoves lists only the module's own
        // player's moves.
        for (int id = 1; id <= 2; id++) {
            QuoridorAi ai = start(new QuoridorAi(), id, at(8, 4), at(0, 4), moves);
            GoodPlayer good = start(new GoodPlayer(), id, at(8, 4), at(0, 4), moves);
            for (int row = 0; row < 9; row++) {
                for (int col = 0; col < 9; col++) {
                    // Every square of the 9x9 board is compared, edges included.
                    assertEquals(good.getNeighbors(at(row, col)), ai.getNeighbors(at(row, col)));
                }
            }
            assertEquals(good.allPossibleMoves(), ai.allPossibleMoves());
            assertEquals(good.getPlayerLocations(), ai.getPlayerLocations());
        }
    }

    @Test
    void easyPlayerOnlyStepsAlongAShortestPath() {
        // The other pawn is one step from its goal, yet EasyPlayer still steps round its wall.
        EasyPlayer easy = start(new EasyPlayer(), 1, at(8, 4), at(7, 0), wall(2, 7, 4, 7, 6));
        // Wall (7,4)-(7,6) closes the way up from (7,4) and (7,5); going through (7,3) takes nine
        // steps whether the pawn first goes up or left, so both first steps are allowed.
        PlayerMove move = easy.move();
        assertTrue(move.isMove());
        assertTrue(Set.of(at(7, 4), at(8, 3)).contains(move.getEnd()));
    }

    @Test
    void beatMePlayerMovesWhenAheadElseWallsAShortPathWithSomeRandomMoves() {
        // Seat 2 starts eight rows from its goal in far and three in near; in ahead, seat 1 is two
        // steps from row 0 and seat 2 three from row 8.
        BeatMePlayer far = start(new BeatMePlayer(), 1, at(8, 4), at(0, 4));
        BeatMePlayer near = start(new BeatMePlayer(), 1, at(8, 4), at(5, 4));
        // Two steps from its goal against three, it races on rather than walls.
        BeatMePlayer ahead = start(new BeatMePlayer(), 1, at(2, 4), at(5, 4));
        int farPawnMoves = 0;
        int nearWalls = 0;
        int aheadPawnMoves = 0;
        // No lastMove is fed between calls, so every call is asked from the same board and the
        // counts show how often each kind of move is chosen.
        for (int i = 0; i < 100; i++) {
            farPawnMoves += far.move().isMove() ? 1 : 0;
            nearWalls += near.move().isMove() ? 0 : 1;
            aheadPawnMoves += ahead.move().isMove() ? 1 : 0;
        }
        // Fewer than 100 shows that some calls do not step even when far ahead.
        assertTrue(farPawnMoves >= 60 && farPawnMoves < 100, "pawn moves: " + farPawnMoves);
        assertTrue(nearWalls >= 90, "walls: " + nearWalls);
        assertTrue(aheadPawnMoves >= 60, "pawn moves when ahead: " + aheadPawnMoves);
    }

    @Test
    void goodPlayerWinsThenDelaysThenBlocksThenAdvances() {
        // One step from row 0, the winning step is taken.
        PlayerMove win = start(new GoodPlayer(), 1, at(1, 4), at(7, 4)).move();
        assertEquals(new PlayerMove(1, true, at(1, 4), at(0, 4)), win);

        // Seat 2 is two steps from row 8 while seat 1 needs five, so GoodPlayer does not step.
        assertFalse(start(new GoodPlayer(), 1, at(5, 4), at(6, 0)).move().isMove());

        // Seat 2 runs down a walled corridor three steps from its goal; one wall adds six.
        PlayerMove block = start(new GoodPlayer(), 1, at(8, 4), at(5, 0),
                wall(2, 4, 1, 6, 1), wall(2, 6, 1, 8, 1)).move();
        assertFalse(block.isMove());

        // On the opening board it steps straight toward row 0.
        PlayerMove advance = start(new GoodPlayer(), 1, at(8, 4), at(0, 4)).move();
        assertEquals(new PlayerMove(1, true, at(8, 4), at(7, 4)), advance);
    }
}
