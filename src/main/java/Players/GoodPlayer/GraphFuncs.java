package Players.GoodPlayer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GraphFuncs {

    /**
     * This static method searches for the shortest
     * path between two nodes using BFS.
     * @param start the start node
     * @param finish the end node
     * @return A list of the nodes encountered along
     * the shortest path from start to finish.
     */
    public static List<Node<Integer>> searchBFS(
            Node<Integer> start,Node<Integer> finish) {
        // LinkedList used as a FIFO queue: add at the tail, remove(0) at the head.
        List<Node<Integer>> dispenser = new LinkedList<Node<Integer>>();

        // Place the first node in the dispenser
        dispenser.add(start);

        //Create a map to hold the nodes that will
        // be visited and their subsequent neighbors.
        Map<Node<Integer>,Node<Integer>> predecessors =
                new HashMap<Node<Integer>,Node<Integer>>();

        // Initialize the map with the start.
        predecessors.put(start,start);

        // predecessors doubles as the visited set. Start maps to itself so the walk back in
        // buildPath stops there.
        while(!dispenser.isEmpty()) {
            Node<Integer> current = dispenser.remove(0);

            // If we found the finish,
            // stop the while loop.
            if(current == finish){
                // The finish check uses identity, so finish must be the node instance held in the
                // same graph, not just an equal one.
                break;
            }

            // Add to the dispenser the neighbors of
            // the current node that we haven't already
            // visited before.
            for(Node<Integer> nbr : current.getNeighbors()) {
                // The first discovery wins, and BFS order makes that the shortest route.
                if(!predecessors.containsKey(nbr)) {
                    predecessors.put(nbr, current);
                    dispenser.add(nbr);
                }
            }

        }

        return buildPath(predecessors,start,finish);
    }

    // A helper method used by the search method above
    // to convert the predecessors map to the actual path.
    private static List<Node<Integer>> buildPath(
            Map<Node<Integer>,Node<Integer>> predecessors,
            Node<Integer> startNode, Node<Integer> finishNode) {
        List<Node<Integer>> path = new LinkedList<Node<Integer>>();

        // Use the predecessors map to
        // generate the path.
        if(predecessors.containsKey(finishNode)){
            // Walks predecessor links back from finish. When finish was never reached the path
            // stays empty; start == finish gives a one-node path.
            Node<Integer> currNode = finishNode;
            while(currNode != startNode) {
                path.add(0,currNode);
                currNode = predecessors.get(currNode);
            }
            path.add(0,startNode);
        }

        return path;
    }

}
