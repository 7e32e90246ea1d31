/*
 * Runs a best-of-N series between two player modules named on the command line, playing each game
 * through the Engine's Configuration and Match and tallying wins per module. main loops over the
 * games, choosing which module is listed first in the PLAYER_MODULES override, asking
 * symmetricBoard for a list of preset opening moves, and handing both to runGame, which builds a
 * configuration, replays the moves, runs a match and retries when an exception is thrown.
 * initBoards must run before symmetricBoard is asked for any game from 2 on, because the random
 * pick reads the size of the static presetBoards list. symmetricBoard keeps the chosen board index
 * in static state between calls, so each odd game reuses the board picked for the even game before
 * it. The series stops early once either module reaches a majority, and it pauses for the enter
 * key between games.
 */
import Engine.Logger;
import Engine.Configuration;
import Engine.Match;

import Interface.Coordinate;
import Interface.PlayerMove;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;

import utilities.Range;

/**
 * Tournament is a class that runs a tournament between two players.
 *
 */
public class Tournament {

   /**
    * Shared by the board pick in symmetricBoard and the coin flip that orders the final game; it
    * is created without a seed, so neither the board sequence nor the last game's order is
    * reproducible from one run to the next.
    */
   private static Random random = new Random();

   // list of pre-set moves to get symmetric boards.
   private static List<List<PlayerMove>> presetBoards;

   /**
    * Index into presetBoards chosen on the most recent even game; odd games read it back
    * unchanged, so a game and the one after it share a board. It stays 0 until the first pick, so
    * an odd game requested with no earlier even call gets board 0.
    */
   private static int boardIndex = 0;

   /**
    * Initializes the random selections of boards used in a symmetrical
    * tournament.
    * It contains 24 entries.
    */
   private static void initBoards() {
      // The capacity of 24 matches the number of boards added below. Each board holds ten moves
      // alternating player 1 and player 2, player 1 first, every move spanning two cells along one
      // row or column with the flag argument false. Each player-2 move is the preceding player-1
      // move turned half a turn on a 0 to 9 grid, (r, c) to (9 - r, 9 - c) with the endpoints
      // swapped; for example (1, 7)-(1, 9) becomes (8, 0)-(8, 2). Calling this again replaces the
      // list rather than appending to it.
      presetBoards = new ArrayList<List<PlayerMove>>(24);
      // Board 0; the indices symmetricBoard draws follow the order of these add calls, from 0 here
      // to 23 for the last one.
      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 7), new Coordinate(1, 9)),
            new PlayerMove(2, false,
                  new Coordinate(8, 0), new Coordinate(8, 2)),
            new PlayerMove(1, false,
                  new Coordinate(1, 5), new Coordinate(1, 7)),
            new PlayerMove(2, false,
                  new Coordinate(8, 2), new Coordinate(8, 4)),
            new PlayerMove(1, false,
                  new Coordinate(1, 2), new Coordinate(1, 4)),
            new PlayerMove(2, false,
                  new Coordinate(8, 5), new Coordinate(8, 7)),
            new PlayerMove(1, false,
                  new Coordinate(1, 7), new Coordinate(3, 7)),
            new PlayerMove(2, false,
                  new Coordinate(6, 2), new Coordinate(8, 2)),
            new PlayerMove(1, false,
                  new Coordinate(1, 2), new Coordinate(3, 2)),
            new PlayerMove(2, false,
                  new Coordinate(6, 7), new Coordinate(8, 7)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(0, 7), new Coordinate(2, 7)),
            new PlayerMove(2, false,
                  new Coordinate(7, 2), new Coordinate(9, 2)),
            new PlayerMove(1, false,
                  new Coordinate(0, 2), new Coordinate(2, 2)),
            new PlayerMove(2, false,
                  new Coordinate(7, 7), new Coordinate(9, 7)),
            new PlayerMove(1, false,
                  new Coordinate(2, 7), new Coordinate(2, 9)),
            new PlayerMove(2, false,
                  new Coordinate(7, 0), new Coordinate(7, 2)),
            new PlayerMove(1, false,
                  new Coordinate(2, 0), new Coordinate(2, 2)),
            new PlayerMove(2, false,
                  new Coordinate(7, 7), new Coordinate(7, 9)),
            new PlayerMove(1, false,
                  new Coordinate(3, 2), new Coordinate(5, 2)),
            new PlayerMove(2, false,
                  new Coordinate(4, 7), new Coordinate(6, 7)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 4), new Coordinate(1, 6)),
            new PlayerMove(2, false,
                  new Coordinate(8, 3), new Coordinate(8, 5)),
            new PlayerMove(1, false,
                  new Coordinate(0, 2), new Coordinate(2, 2)),
            new PlayerMove(2, false,
                  new Coordinate(7, 7), new Coordinate(9, 7)),
            new PlayerMove(1, false,
                  new Coordinate(2, 0), new Coordinate(2, 2)),
            new PlayerMove(2, false,
                  new Coordinate(7, 7), new Coordinate(7, 9)),
            new PlayerMove(1, false,
                  new Coordinate(2, 7), new Coordinate(2, 9)),
            new PlayerMove(2, false,
                  new Coordinate(7, 0), new Coordinate(7, 2)),
            new PlayerMove(1, false,
                  new Coordinate(2, 2), new Coordinate(4, 2)),
            new PlayerMove(2, false,
                  new Coordinate(5, 7), new Coordinate(7, 7)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 2), new Coordinate(1, 4)),
            new PlayerMove(2, false,
                  new Coordinate(8, 5), new Coordinate(8, 7)),
            new PlayerMove(1, false,
                  new Coordinate(1, 5), new Coordinate(1, 7)),
            new PlayerMove(2, false,
                  new Coordinate(8, 2), new Coordinate(8, 4)),
            new PlayerMove(1, false,
                  new Coordinate(1, 4), new Coordinate(3, 4)),
            new PlayerMove(2, false,
                  new Coordinate(6, 5), new Coordinate(8, 5)),
            new PlayerMove(1, false,
                  new Coordinate(1, 5), new Coordinate(3, 5)),
            new PlayerMove(2, false,
                  new Coordinate(6, 4), new Coordinate(8, 4)),
            new PlayerMove(1, false,
                  new Coordinate(3, 0), new Coordinate(3, 2)),
            new PlayerMove(2, false,
                  new Coordinate(6, 7), new Coordinate(6, 9)))));

      // Board 4, one of the few whose moves all stay within rows 2 to 7, away from the edge rows.
      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(2, 4), new Coordinate(4, 4)),
            new PlayerMove(2, false,
                  new Coordinate(5, 5), new Coordinate(7, 5)),
            new PlayerMove(1, false,
                  new Coordinate(2, 6), new Coordinate(4, 6)),
            new PlayerMove(2, false,
                  new Coordinate(5, 3), new Coordinate(7, 3)),
            new PlayerMove(1, false,
                  new Coordinate(2, 3), new Coordinate(4, 3)),
            new PlayerMove(2, false,
                  new Coordinate(5, 6), new Coordinate(7, 6)),
            new PlayerMove(1, false,
                  new Coordinate(4, 6), new Coordinate(4, 8)),
            new PlayerMove(2, false,
                  new Coordinate(5, 1), new Coordinate(5, 3)),
            new PlayerMove(1, false,
                  new Coordinate(4, 1), new Coordinate(4, 3)),
            new PlayerMove(2, false,
                  new Coordinate(5, 6), new Coordinate(5, 8)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 7), new Coordinate(3, 7)),
            new PlayerMove(2, false,
                  new Coordinate(6, 2), new Coordinate(8, 2)),
            new PlayerMove(1, false,
                  new Coordinate(1, 1), new Coordinate(1, 3)),
            new PlayerMove(2, false,
                  new Coordinate(8, 6), new Coordinate(8, 8)),
            new PlayerMove(1, false,
                  new Coordinate(3, 3), new Coordinate(5, 3)),
            new PlayerMove(2, false,
                  new Coordinate(4, 6), new Coordinate(6, 6)),
            new PlayerMove(1, false,
                  new Coordinate(2, 5), new Coordinate(4, 5)),
            new PlayerMove(2, false,
                  new Coordinate(5, 4), new Coordinate(7, 4)),
            new PlayerMove(1, false,
                  new Coordinate(1, 1), new Coordinate(3, 1)),
            new PlayerMove(2, false,
                  new Coordinate(6, 8), new Coordinate(8, 8)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 6), new Coordinate(3, 6)),
            new PlayerMove(2, false,
                  new Coordinate(6, 3), new Coordinate(8, 3)),
            new PlayerMove(1, false,
                  new Coordinate(1, 3), new Coordinate(3, 3)),
            new PlayerMove(2, false,
                  new Coordinate(6, 6), new Coordinate(8, 6)),
            new PlayerMove(1, false,
                  new Coordinate(3, 6), new Coordinate(3, 8)),
            new PlayerMove(2, false,
                  new Coordinate(6, 1), new Coordinate(6, 3)),
            new PlayerMove(1, false,
                  new Coordinate(3, 1), new Coordinate(3, 3)),
            new PlayerMove(2, false,
                  new Coordinate(6, 6), new Coordinate(6, 8)),
            new PlayerMove(1, false,
                  new Coordinate(2, 7), new Coordinate(2, 9)),
            new PlayerMove(2, false,
                  new Coordinate(7, 0), new Coordinate(7, 2)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(2, 1), new Coordinate(2, 3)),
            new PlayerMove(2, false,
                  new Coordinate(7, 6), new Coordinate(7, 8)),
            new PlayerMove(1, false,
                  new Coordinate(2, 6), new Coordinate(2, 8)),
            new PlayerMove(2, false,
                  new Coordinate(7, 1), new Coordinate(7, 3)),
            new PlayerMove(1, false,
                  new Coordinate(2, 3), new Coordinate(4, 3)),
            new PlayerMove(2, false,
                  new Coordinate(5, 6), new Coordinate(7, 6)),
            new PlayerMove(1, false,
                  new Coordinate(2, 6), new Coordinate(4, 6)),
            new PlayerMove(2, false,
                  new Coordinate(5, 3), new Coordinate(7, 3)),
            new PlayerMove(1, false,
                  new Coordinate(0, 8), new Coordinate(2, 8)),
            new PlayerMove(2, false,
                  new Coordinate(7, 1), new Coordinate(9, 1)))));

      // Board 8 shares its first eight moves with boards 19 and 23; the three differ only in their
      // final pair, so drawing any of them gives nearly the same opening.
      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 2), new Coordinate(3, 2)),
            new PlayerMove(2, false,
                  new Coordinate(6, 7), new Coordinate(8, 7)),
            new PlayerMove(1, false,
                  new Coordinate(1, 7), new Coordinate(3, 7)),
            new PlayerMove(2, false,
                  new Coordinate(6, 2), new Coordinate(8, 2)),
            new PlayerMove(1, false,
                  new Coordinate(3, 2), new Coordinate(3, 4)),
            new PlayerMove(2, false,
                  new Coordinate(6, 5), new Coordinate(6, 7)),
            new PlayerMove(1, false,
                  new Coordinate(3, 5), new Coordinate(3, 7)),
            new PlayerMove(2, false,
                  new Coordinate(6, 2), new Coordinate(6, 4)),
            new PlayerMove(1, false,
                  new Coordinate(2, 2), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(7, 7)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(2, 1), new Coordinate(4, 1)),
            new PlayerMove(2, false,
                  new Coordinate(5, 8), new Coordinate(7, 8)),
            new PlayerMove(1, false,
                  new Coordinate(3, 5), new Coordinate(5, 5)),
            new PlayerMove(2, false,
                  new Coordinate(4, 4), new Coordinate(6, 4)),
            new PlayerMove(1, false,
                  new Coordinate(1, 4), new Coordinate(1, 6)),
            new PlayerMove(2, false,
                  new Coordinate(8, 3), new Coordinate(8, 5)),
            new PlayerMove(1, false,
                  new Coordinate(2, 6), new Coordinate(2, 8)),
            new PlayerMove(2, false,
                  new Coordinate(7, 1), new Coordinate(7, 3)),
            new PlayerMove(1, false,
                  new Coordinate(1, 0), new Coordinate(1, 2)),
            new PlayerMove(2, false,
                  new Coordinate(8, 7), new Coordinate(8, 9)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(3, 8), new Coordinate(5, 8)),
            new PlayerMove(2, false,
                  new Coordinate(4, 1), new Coordinate(6, 1)),
            new PlayerMove(1, false,
                  new Coordinate(1, 1), new Coordinate(1, 3)),
            new PlayerMove(2, false,
                  new Coordinate(8, 6), new Coordinate(8, 8)),
            new PlayerMove(1, false,
                  new Coordinate(1, 6), new Coordinate(1, 8)),
            new PlayerMove(2, false,
                  new Coordinate(8, 1), new Coordinate(8, 3)),
            new PlayerMove(1, false,
                  new Coordinate(1, 3), new Coordinate(3, 3)),
            new PlayerMove(2, false,
                  new Coordinate(6, 6), new Coordinate(8, 6)),
            new PlayerMove(1, false,
                  new Coordinate(1, 6), new Coordinate(3, 6)),
            new PlayerMove(2, false,
                  new Coordinate(6, 3), new Coordinate(8, 3)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(0, 2), new Coordinate(2, 2)),
            new PlayerMove(2, false,
                  new Coordinate(7, 7), new Coordinate(9, 7)),
            new PlayerMove(1, false,
                  new Coordinate(0, 7), new Coordinate(2, 7)),
            new PlayerMove(2, false,
                  new Coordinate(7, 2), new Coordinate(9, 2)),
            new PlayerMove(1, false,
                  new Coordinate(2, 2), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(7, 7)),
            new PlayerMove(1, false,
                  new Coordinate(2, 5), new Coordinate(2, 7)),
            new PlayerMove(2, false,
                  new Coordinate(7, 2), new Coordinate(7, 4)),
            new PlayerMove(1, false,
                  new Coordinate(0, 6), new Coordinate(2, 6)),
            new PlayerMove(2, false,
                  new Coordinate(7, 3), new Coordinate(9, 3)))));

      // Board 12's first four player-1 moves are the last four player-1 moves of board 10, played
      // in the same order.
      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 1), new Coordinate(1, 3)),
            new PlayerMove(2, false,
                  new Coordinate(8, 6), new Coordinate(8, 8)),
            new PlayerMove(1, false,
                  new Coordinate(1, 6), new Coordinate(1, 8)),
            new PlayerMove(2, false,
                  new Coordinate(8, 1), new Coordinate(8, 3)),
            new PlayerMove(1, false,
                  new Coordinate(1, 3), new Coordinate(3, 3)),
            new PlayerMove(2, false,
                  new Coordinate(6, 6), new Coordinate(8, 6)),
            new PlayerMove(1, false,
                  new Coordinate(1, 6), new Coordinate(3, 6)),
            new PlayerMove(2, false,
                  new Coordinate(6, 3), new Coordinate(8, 3)),
            new PlayerMove(1, false,
                  new Coordinate(0, 4), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(9, 5)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 2), new Coordinate(3, 2)),
            new PlayerMove(2, false,
                  new Coordinate(6, 7), new Coordinate(8, 7)),
            new PlayerMove(1, false,
                  new Coordinate(3, 4), new Coordinate(5, 4)),
            new PlayerMove(2, false,
                  new Coordinate(4, 5), new Coordinate(6, 5)),
            new PlayerMove(1, false,
                  new Coordinate(2, 1), new Coordinate(4, 1)),
            new PlayerMove(2, false,
                  new Coordinate(5, 8), new Coordinate(7, 8)),
            new PlayerMove(1, false,
                  new Coordinate(2, 8), new Coordinate(4, 8)),
            new PlayerMove(2, false,
                  new Coordinate(5, 1), new Coordinate(7, 1)),
            new PlayerMove(1, false,
                  new Coordinate(4, 1), new Coordinate(4, 3)),
            new PlayerMove(2, false,
                  new Coordinate(5, 6), new Coordinate(5, 8)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 6), new Coordinate(1, 8)),
            new PlayerMove(2, false,
                  new Coordinate(8, 1), new Coordinate(8, 3)),
            new PlayerMove(1, false,
                  new Coordinate(1, 1), new Coordinate(1, 3)),
            new PlayerMove(2, false,
                  new Coordinate(8, 6), new Coordinate(8, 8)),
            new PlayerMove(1, false,
                  new Coordinate(1, 8), new Coordinate(3, 8)),
            new PlayerMove(2, false,
                  new Coordinate(6, 1), new Coordinate(8, 1)),
            new PlayerMove(1, false,
                  new Coordinate(1, 1), new Coordinate(3, 1)),
            new PlayerMove(2, false,
                  new Coordinate(6, 8), new Coordinate(8, 8)),
            new PlayerMove(1, false,
                  new Coordinate(3, 1), new Coordinate(5, 1)),
            new PlayerMove(2, false,
                  new Coordinate(4, 8), new Coordinate(6, 8)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(3, 0), new Coordinate(3, 2)),
            new PlayerMove(2, false,
                  new Coordinate(6, 7), new Coordinate(6, 9)),
            new PlayerMove(1, false,
                  new Coordinate(1, 5), new Coordinate(1, 7)),
            new PlayerMove(2, false,
                  new Coordinate(8, 2), new Coordinate(8, 4)),
            new PlayerMove(1, false,
                  new Coordinate(2, 7), new Coordinate(4, 7)),
            new PlayerMove(2, false,
                  new Coordinate(5, 2), new Coordinate(7, 2)),
            new PlayerMove(1, false,
                  new Coordinate(2, 2), new Coordinate(4, 2)),
            new PlayerMove(2, false,
                  new Coordinate(5, 7), new Coordinate(7, 7)),
            new PlayerMove(1, false,
                  new Coordinate(4, 7), new Coordinate(4, 9)),
            new PlayerMove(2, false,
                  new Coordinate(5, 0), new Coordinate(5, 2)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 5), new Coordinate(1, 7)),
            new PlayerMove(2, false,
                  new Coordinate(8, 2), new Coordinate(8, 4)),
            new PlayerMove(1, false,
                  new Coordinate(3, 8), new Coordinate(5, 8)),
            new PlayerMove(2, false,
                  new Coordinate(4, 1), new Coordinate(6, 1)),
            new PlayerMove(1, false,
                  new Coordinate(3, 4), new Coordinate(5, 4)),
            new PlayerMove(2, false,
                  new Coordinate(4, 5), new Coordinate(6, 5)),
            new PlayerMove(1, false,
                  new Coordinate(0, 1), new Coordinate(2, 1)),
            new PlayerMove(2, false,
                  new Coordinate(7, 8), new Coordinate(9, 8)),
            new PlayerMove(1, false,
                  new Coordinate(0, 8), new Coordinate(2, 8)),
            new PlayerMove(2, false,
                  new Coordinate(7, 1), new Coordinate(9, 1)))));

      // Board 17 shares its first eight moves with board 20 and differs only in its last pair.
      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(0, 5), new Coordinate(2, 5)),
            new PlayerMove(2, false,
                  new Coordinate(7, 4), new Coordinate(9, 4)),
            new PlayerMove(1, false,
                  new Coordinate(0, 4), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(9, 5)),
            new PlayerMove(1, false,
                  new Coordinate(2, 5), new Coordinate(2, 7)),
            new PlayerMove(2, false,
                  new Coordinate(7, 2), new Coordinate(7, 4)),
            new PlayerMove(1, false,
                  new Coordinate(2, 2), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(7, 7)),
            new PlayerMove(1, false,
                  new Coordinate(3, 7), new Coordinate(5, 7)),
            new PlayerMove(2, false,
                  new Coordinate(4, 2), new Coordinate(6, 2)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(0, 4), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(9, 5)),
            new PlayerMove(1, false,
                  new Coordinate(0, 7), new Coordinate(2, 7)),
            new PlayerMove(2, false,
                  new Coordinate(7, 2), new Coordinate(9, 2)),
            new PlayerMove(1, false,
                  new Coordinate(0, 2), new Coordinate(2, 2)),
            new PlayerMove(2, false,
                  new Coordinate(7, 7), new Coordinate(9, 7)),
            new PlayerMove(1, false,
                  new Coordinate(2, 7), new Coordinate(2, 9)),
            new PlayerMove(2, false,
                  new Coordinate(7, 0), new Coordinate(7, 2)),
            new PlayerMove(1, false,
                  new Coordinate(2, 0), new Coordinate(2, 2)),
            new PlayerMove(2, false,
                  new Coordinate(7, 7), new Coordinate(7, 9)))));

      // Board 19, same first eight moves as boards 8 and 23.
      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 2), new Coordinate(3, 2)),
            new PlayerMove(2, false,
                  new Coordinate(6, 7), new Coordinate(8, 7)),
            new PlayerMove(1, false,
                  new Coordinate(1, 7), new Coordinate(3, 7)),
            new PlayerMove(2, false,
                  new Coordinate(6, 2), new Coordinate(8, 2)),
            new PlayerMove(1, false,
                  new Coordinate(3, 2), new Coordinate(3, 4)),
            new PlayerMove(2, false,
                  new Coordinate(6, 5), new Coordinate(6, 7)),
            new PlayerMove(1, false,
                  new Coordinate(3, 5), new Coordinate(3, 7)),
            new PlayerMove(2, false,
                  new Coordinate(6, 2), new Coordinate(6, 4)),
            new PlayerMove(1, false,
                  new Coordinate(3, 8), new Coordinate(5, 8)),
            new PlayerMove(2, false,
                  new Coordinate(4, 1), new Coordinate(6, 1)))));

      // Board 20, same first eight moves as board 17.
      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(0, 5), new Coordinate(2, 5)),
            new PlayerMove(2, false,
                  new Coordinate(7, 4), new Coordinate(9, 4)),
            new PlayerMove(1, false,
                  new Coordinate(0, 4), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(9, 5)),
            new PlayerMove(1, false,
                  new Coordinate(2, 5), new Coordinate(2, 7)),
            new PlayerMove(2, false,
                  new Coordinate(7, 2), new Coordinate(7, 4)),
            new PlayerMove(1, false,
                  new Coordinate(2, 2), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(7, 7)),
            new PlayerMove(1, false,
                  new Coordinate(1, 7), new Coordinate(3, 7)),
            new PlayerMove(2, false,
                  new Coordinate(6, 2), new Coordinate(8, 2)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(2, 5), new Coordinate(2, 7)),
            new PlayerMove(2, false,
                  new Coordinate(7, 2), new Coordinate(7, 4)),
            new PlayerMove(1, false,
                  new Coordinate(2, 2), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(7, 7)),
            new PlayerMove(1, false,
                  new Coordinate(2, 7), new Coordinate(4, 7)),
            new PlayerMove(2, false,
                  new Coordinate(5, 2), new Coordinate(7, 2)),
            new PlayerMove(1, false,
                  new Coordinate(2, 2), new Coordinate(4, 2)),
            new PlayerMove(2, false,
                  new Coordinate(5, 7), new Coordinate(7, 7)),
            new PlayerMove(1, false,
                  new Coordinate(3, 3), new Coordinate(3, 5)),
            new PlayerMove(2, false,
                  new Coordinate(6, 4), new Coordinate(6, 6)))));

      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(3, 4), new Coordinate(3, 6)),
            new PlayerMove(2, false,
                  new Coordinate(6, 3), new Coordinate(6, 5)),
            new PlayerMove(1, false,
                  new Coordinate(1, 6), new Coordinate(1, 8)),
            new PlayerMove(2, false,
                  new Coordinate(8, 1), new Coordinate(8, 3)),
            new PlayerMove(1, false,
                  new Coordinate(3, 6), new Coordinate(3, 8)),
            new PlayerMove(2, false,
                  new Coordinate(6, 1), new Coordinate(6, 3)),
            new PlayerMove(1, false,
                  new Coordinate(2, 7), new Coordinate(2, 9)),
            new PlayerMove(2, false,
                  new Coordinate(7, 0), new Coordinate(7, 2)),
            new PlayerMove(1, false,
                  new Coordinate(3, 7), new Coordinate(5, 7)),
            new PlayerMove(2, false,
                  new Coordinate(4, 2), new Coordinate(6, 2)))));

      // Board 23, the last one; the resulting list size of 24 is the bound that symmetricBoard
      // passes to nextInt.
      presetBoards.add(new ArrayList<PlayerMove>(Arrays.asList(
            new PlayerMove(1, false,
                  new Coordinate(1, 2), new Coordinate(3, 2)),
            new PlayerMove(2, false,
                  new Coordinate(6, 7), new Coordinate(8, 7)),
            new PlayerMove(1, false,
                  new Coordinate(1, 7), new Coordinate(3, 7)),
            new PlayerMove(2, false,
                  new Coordinate(6, 2), new Coordinate(8, 2)),
            new PlayerMove(1, false,
                  new Coordinate(3, 2), new Coordinate(3, 4)),
            new PlayerMove(2, false,
                  new Coordinate(6, 5), new Coordinate(6, 7)),
            new PlayerMove(1, false,
                  new Coordinate(3, 5), new Coordinate(3, 7)),
            new PlayerMove(2, false,
                  new Coordinate(6, 2), new Coordinate(6, 4)),
            new PlayerMove(1, false,
                  new Coordinate(0, 4), new Coordinate(2, 4)),
            new PlayerMove(2, false,
                  new Coordinate(7, 5), new Coordinate(9, 5)))));
   }

   /**
    * Given the game number, returns a set of pre-specified initial moves which
    * will lead to a symmetric initial board configuration.
    */
   public static List<PlayerMove> symmetricBoard(int game) {
      // Games 0 and 1 get a fresh empty list, so no preset moves are replayed and presetBoards is
      // never read; these are the only calls that work before initBoards has run.
      if (game < 2) {
         // The first two games start from an empty board.
         return new ArrayList<>();
      }
      // Every two games we re-randomize a board.
      if (game % 2 == 0) {
         // nextInt(size) yields 0 to 23 with 24 boards, chosen uniformly, and the result is kept
         // in boardIndex so the following odd game replays the same opening. Together with the
         // alternating seats in main, games 2 and 3 play one board from both sides, games 4 and 5
         // another, and so on; the same board may be drawn again for a later pair.
         boardIndex = random.nextInt(presetBoards.size());
      }
      // Returns the list stored in presetBoards itself, so the same list object reaches runGame
      // for both games of a pair; runGame only iterates over it.
      return presetBoards.get(boardIndex);
   }

   /**
    * Run tournament.
    *
    * @param args command-line arguments.
    */
   public static void main(String[] args) throws Exception {

      // Exactly three arguments are needed: the game count, then the two player module names. Any
      // other count prints usage and returns without playing.
      if (args.length != 3) {
         System.out.println("Usage: java Tournament # Player1 Player2");
         return;
      }
      // A non-integer count throws NumberFormatException out of main. The max_wins value below is
      // a strict majority: 5 games need 3 wins and 4 games also need 3, so an even count cannot
      // end early at 2-2.
      final int numGames = Integer.parseInt(args[0]);

      // This is the number of wins needed to win.
      // Tournaments are best-out-of-N.
      final int max_wins = (numGames / 2) + 1;

      // This is a reasonable place for a configuration file... just change if
      // you wish.
      String configFile = "config.txt";

      // One scanner over standard input serves every pause between games and is closed after the
      // loop.
      Scanner in = new Scanner(System.in);

      // wins[0] counts games credited to args[1] and wins[1] counts games credited to args[2],
      // which is how the final announcement reads them.
      int[] wins = {0, 0};

      // initializes the boards...
      initBoards();

      // game is used as a zero-based index: game + 1 is printed as the game number, and game <
      // numGames - 1 picks out the last game.
      for (int game : new Range(numGames)) {

         // A fresh map for each game that carries only PLAYER_MODULES, which takes precedence over
         // the same key read from configFile for this game's Configuration.
         Map<String, String> override = new HashMap<>();
         int player1;
         int player2;
         // Every game but the last alternates seats by parity, and the last one, including the
         // only game when numGames is 1, flips a coin. For numGames = 5, games 0 and 2 list
         // args[1] first, games 1 and 3 list args[2] first, and game 4 is random.
         if (game < numGames - 1) {
            if (game % 2 == 0) {
               // switch sides for players
               player1 = 1;
               player2 = 2;
            } else {
               // Odd games put args[2] in the first slot of PLAYER_MODULES and args[1] in the
               // second.
               player1 = 2;
               player2 = 1;
            }
         } else {
            // The last game picks the turn order at random.
            if (random.nextInt(2) == 0) {
               player1 = 1;
               player2 = 2;
            } else {
               // Same swapped order as an odd game, chosen by the coin instead of parity.
               player1 = 2;
               player2 = 1;
            }
         }

         // player1 and player2 are indices into args, so the module listed first is args[player1];
         // in game 1, for instance, the value is args[2] followed by a comma and args[1].
         override.put("PLAYER_MODULES",
               args[player1] + "," + args[player2]);
         // The opening depends only on the game index and boardIndex, never on seat order, so
         // paired games replay identical moves with the modules swapped.
         List<PlayerMove> preMoves = symmetricBoard(game);

         // Returns null when every attempt failed before a Match was constructed; it can also
         // return a match whose run threw, as runGame keeps the last constructed instance.
         Match match = runGame(configFile, override, preMoves);

         // A null match credits nobody and prints nothing, but the series still goes on to the
         // pause and the next game.
         if (null != match) {
            // Any winner value equal to neither player1 nor player2 counts as a tie and is
            // credited to the module listed second in PLAYER_MODULES: args[2] when player1 is 1,
            // args[1] otherwise.
            int winner = match.getWinner();
            // Swapping seats is its own inverse, so player1 is both the args index placed first
            // and the slot, 1 or 2, in which args[1] sits; a winner equal to player1 therefore
            // names the args[1] slot and goes to wins[0]. Example: in game 1 player1 = 2, args[1]
            // is listed second, and a winner of 2 credits wins[0].
            if (winner == player1) {
               wins[0]++;
            } else if (winner == player2) {
               wins[1]++;
            } else if (player1 == 1) {
               // tie goes to second player
               wins[1]++;
            } else {
               // tie goes to second player
               wins[0]++;
            }

            // The announcement prefers the winner's name from the match and falls back to the raw
            // winner number when no name is available.
            if (null != match.getWinnerName()) {
               System.out.println("Player " + match.getWinnerName() + " won game "
                     + (game + 1));
            } else {
               System.out.println("Player " + winner
                     + " won game " + (game + 1));
            }
         }

         // Stops as soon as either tally reaches the majority, before the pause; with 5 games, a
         // 3-0 start skips games 3 and 4 entirely.
         if (wins[0] == max_wins || wins[1] == max_wins) {
            break;
         }

         // Blocks until a line arrives on standard input; if input has already ended, nextLine
         // throws NoSuchElementException out of main.
         System.out.print("Hit enter to continue...");
         in.nextLine();
      }

      // Closing the scanner also closes System.in, so nothing later can read from standard input.
      in.close();

      // Output is in format: winner-loser
      if (wins[0] > wins[1]) {
         // Only a strictly larger wins[0] names args[1]; equal tallies, which an even game count
         // or null matches can produce, fall through and name args[2]. Each line prints the named
         // module's count first.
         System.out.println("Player " + args[1] + " has won the match, "
               + wins[0] + "-" + wins[1]);
      } else {
         System.out.println("Player " + args[2] + " has won the match, "
               + wins[1] + "-" + wins[0]);
      }
   }

   /**
    * Given the params, this function attempts to play a match. It will
    * try up to 10 times to complete an entire match, that is, a match that
    * does not lead to an exception being thrown.
    *
    * @param configFile the config file location.
    * @param override the config values that override those read from the file.
    * @param preMoves the pre-specified initial moves.
    * @return the last match constructed, or null if none could be constructed
    */
   private static Match runGame(String configFile,
      Map<String, String> override,
      List<PlayerMove> preMoves) {

      // Declared outside the loop so that a Match built in an earlier attempt survives a later
      // failed attempt and is the one returned.
      Match match = null;

      // Attempts made so far; setting it to 10 after a successful run is what ends the loop on
      // success.
      int count = 0;

      // Retry the game if it throws, up to 10 attempts.
      while (count < 10) {
         // Every attempt starts from a new Configuration read from configFile with the overrides
         // applied, so moves added during a failed attempt are not carried into the next one.
         try {
            Configuration config = new Configuration(configFile, override);
            // The preset moves are added in list order, alternating player 1 and player 2, before
            // the Match is built from the configuration; the empty list for games 0 and 1 adds
            // nothing.
            for (PlayerMove move : preMoves) {
               config.addMove(move);
            }

            match = new Match(config, new Logger());
            // If run throws, match still refers to this constructed instance; if all ten attempts
            // fail this way, that instance is returned and main reads its winner.
            match.run();
            count = 10;
         } catch (Exception e) {
            // Failures are reported on standard output, interleaved with the game messages, rather
            // than on standard error.
            e.printStackTrace(System.out);
            System.out.println("trying again...");
            // After ten failures the loop ends with match either null or the last instance whose
            // constructor succeeded.
            count++;
         }
      }

      return match;
   }
}
