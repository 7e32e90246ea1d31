package Interface;

import Engine.Logger;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A player module that Engine.Match loads by name, tells of every move and asks for its own.
 */
public interface PlayerModule {

    /**
     * @param playerLocations the starting square of every player in the game, by player id
     */
    void init(Logger logger, int playerId, int numWalls, Map<Integer, Coordinate> playerLocations);

    /**
     * Informs the module of a legal move that was just played, its own included.
     */
    void lastMove(PlayerMove m);

    /**
     * Informs the module that a player is out of the game.
     */
    void playerInvalidated(int playerId);

    /**
     * @return this module's next move
     */
    PlayerMove move();

    int getID();

    Set<Coordinate> getNeighbors(Coordinate coordinate);

    List<Coordinate> getShortestPath(Coordinate start, Coordinate end);

    int getWallsRemaining(int playerId);

    Coordinate getPlayerLocation(int playerId);

    Map<Integer, Coordinate> getPlayerLocations();

    /**
     * @return every legal move of this module's own player
     */
    Set<PlayerMove> allPossibleMoves();
}
