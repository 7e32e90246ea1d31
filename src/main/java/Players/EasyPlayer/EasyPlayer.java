package Players.EasyPlayer;

import Engine.QuoridorAi;

import Interface.PlayerMove;

/**
 * This class is just a driver for the easy AI module that is located in the QuoridorAi class.
 * It just tells the program to use a predetermined difficulty when calling for an AI move.
 */
public class EasyPlayer extends QuoridorAi {
    /**
     * Chooses a move for the AI, before sending it to the Game to be incorporated into the game state.
     * @return: A PlayerMove object that contains the full information of the move the AI has chosen.
     */
    @Override
    public PlayerMove move() {
        // Same engine as the other drivers; the fixed EASY_PLAYER level is the only thing this
        // class adds.
        return chooseMove(Difficulty.EASY_PLAYER);

    }
}
