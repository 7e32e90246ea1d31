package Players.BeatMePlayer;

import Engine.QuoridorAi;

import Interface.PlayerMove;

/**
 * This class is just a driver for the AI module that is located in the QuoridorAi class. It just tells
 * the program to use a predetermined difficulty when calling for the move method.
 */
public class BeatMePlayer extends QuoridorAi {

    /**
     * Retrieves the AI module's move.
     * @return The PlayerMove that the AI has chosen
     */
    @Override
    public PlayerMove move() {
        // Delegates all move choice to the shared engine; only the difficulty level differs
        // between these drivers.
        return chooseMove(Difficulty.BEAT_ME_PLAYER);
    }
}
