package Engine;

import Interface.Coordinate;
import Interface.PlayerModule;
import Interface.PlayerMove;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Referees one game between the modules named in the configuration's PLAYER_MODULES, seated 1..n
 * in that order.
 */
public class Match {
    /**
     * Starting squares of seats 1 to 4; their goals are row 0, row 8, column 8 and column 0.
     */
    private static final Coordinate[] HOMES = {new Coordinate(8, 4), new Coordinate(0, 4),
            new Coordinate(4, 0), new Coordinate(4, 8)};
    private Configuration config;
    private Logger logger;
    private String[] names;
    private List<PlayerModule> modules;
    private int winner;

    /**
     * Loads every module: the module named X is the class Players.X.X.
     *
     * @throws ReflectiveOperationException when a module can't be loaded
     */
    public Match(Configuration config, Logger logger) throws ReflectiveOperationException {
        this.config = config;
        this.logger = logger;
        // The split does no trimming, so a space becomes part of a class name. The seat count is
        // the number of names, and HOMES holds four, so a fifth name fails in run.
        this.names = config.get("PLAYER_MODULES").split(",");
        this.modules = new ArrayList<>();
        for (String name : names) {
            // For example, "EasyPlayer" loads Players.EasyPlayer.EasyPlayer, which needs a
            // no-argument constructor.
            String className = "Players." + name + "." + name;
            modules.add((PlayerModule) Class.forName(className).getDeclaredConstructor().newInstance());
        }
    }

    /**
     * Plays the game: the preset moves, then turns in seat order until a pawn reaches its goal
     * line, one seat is left, or the move limit is reached.
     */
    public void run() {
        // parseInt throws NumberFormatException when the key is missing or not a number.
        int numWalls = Integer.parseInt(config.get("NUM_WALLS"));
        int maxMoves = Integer.parseInt(config.get("MAX_MOVES"));
        Map<Integer, Coordinate> homes = new HashMap<>();
        for (int seat = 1; seat <= modules.size(); seat++) {
            homes.put(seat, HOMES[seat - 1]);
        }
        // The referee keeps the board and lists the legal moves of any seat.
        QuoridorAi referee = new QuoridorAi();
        // The referee takes id 0, which is no seat.
        referee.init(logger, 0, numWalls, homes);
        for (int seat = 1; seat <= modules.size(); seat++) {
            // Each module gets its own map, so no module can change what another module was given.
            modules.get(seat - 1).init(logger, seat, numWalls, new HashMap<>(homes));
        }
        // Preset moves are not checked against the legal moves.
        for (PlayerMove move : config.getMoves()) {
            play(referee, move);
        }

        Set<Integer> active = new TreeSet<>(homes.keySet());
        winner = 0;
        // Starting at 0 makes seat 1 play first. The next line cycles through the seats; with two
        // seats it goes 1, 2, 1, 2.
        int seat = 0;
        int moves = 0;
        while (winner == 0 && moves < maxMoves) {
            seat = seat % modules.size() + 1;
            // Skipped seats do not use up a turn of maxMoves.
            if (!active.contains(seat))
                continue;
            moves++;
            PlayerMove move = modules.get(seat - 1).move();
            // Equality includes the player id, so a move carrying another seat's id is refused,
            // just like a null.
            if (move != null && referee.allPossibleMoves(seat).contains(move)) {
                play(referee, move);
                // The referee's goal path is the pawn's square alone once it stands on its goal line.
                if (move.isMove() && referee.findPath(seat, null, null).size() == 1)
                    winner = seat;
            } else {
                logger.log("Player " + seat + " is out for playing " + move);
                active.remove(seat);
                // The referee learns of the removal before the modules do.
                referee.playerInvalidated(seat);
                for (PlayerModule module : modules) {
                    module.playerInvalidated(seat);
                }
                // A last seat left wins without reaching its goal.
                if (active.size() == 1)
                    winner = active.iterator().next();
            }
        }
    }

    private void play(QuoridorAi referee, PlayerMove move) {
        // The move is logged before any party applies it.
        logger.log("Player " + move.getPlayerId() + " played " + move);
        referee.lastMove(move);
        for (PlayerModule module : modules) {
            module.lastMove(move);
        }
    }

    /**
     * @return the winning seat, 0 when there is none
     */
    public int getWinner() {
        return winner;
    }

    /**
     * @return the winner's module name, null when there is none
     */
    public String getWinnerName() {
        // Seat n maps to the nth name.
        return winner == 0 ? null : names[winner - 1];
    }
}
