package Players.IllegalPlayer;

import Engine.QuoridorAi;
import Interface.Coordinate;
import Interface.PlayerMove;

/**
 * A test module that tries to move its pawn two squares at once.
 */
public class IllegalPlayer extends QuoridorAi {

    @Override
    public PlayerMove move() {
        Coordinate location = getPlayerLocation(getID());
        // From home (8,4) this asks for (6,4). With no pawn on (7,4) to jump, the square is not a
        // legal move.
        return new PlayerMove(getID(), true, location, new Coordinate(location.getRow() - 2, location.getCol()));
    }
}
