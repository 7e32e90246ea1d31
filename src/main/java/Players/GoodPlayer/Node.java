package Players.GoodPlayer;

import java.util.LinkedList;
import java.util.List;

/**
 * The Node class represents a vertex object on a
 * graph. It contains data that it can hold, and
 * lists of neighbors (a.k.a adjacent vertices).
 *
 * @param <T> the object type this vertex holds
 */
public class Node<T>{
    private T nodeName;
    private List<Node<T>> neighbors;

    /**
     * Constructor for Node
     * @param name the name of the node
     */
    public Node(T name){
        nodeName = name;
        // addNeighbor keeps this list free of duplicates.
        neighbors = new LinkedList<Node<T>>();
    }

    /**
     * Get the name of the Node.
     * @return the name of the Node.
     */
    public T getName() {
        return nodeName;
    }

    /**
     * Add a neighbor to the list of neighbors.
     * @param neighbor the neighbor
     */
    public void addNeighbor(Node<T> neighbor) {
        //only add uniquely
        if(!neighbors.contains(neighbor)){
            neighbors.add(neighbor);
        }
    }

    /**
     * Matches by name via equals. addNeighbor keeps at most one equal entry, so one remove clears
     * it.
     */
    public void removeNeighbor(Node neighbor) {
        if (neighbors.contains(neighbor)) {
            neighbors.remove(neighbor);
        }
    }

    /**
     * Get the list of the neighbors of this node.
     * @return the list of the neighbors of this node.
     */
    public List<Node<T>> getNeighbors(){
        // Returns a copy, so callers may iterate while edges are added or removed.
        return new LinkedList<>(neighbors);
    }

    /**
     * Override the toString method so that you can see
     * the names of the nodes and their neighbors names.
     * This method will be called when you print a Node.
     */
    @Override
    public String toString(){
        String result = nodeName + ":  ";
        for(Node nbr : neighbors){
            result += (nbr.getName() + ", ");
        }
        // Drops the trailing comma and space; with no neighbors it drops the two spaces after the
        // colon instead.
        return result.substring(0,result.length()-2);
    }

    /**
     * Override the equals method. Two Nodes are equal
     * when their names are equal.
     * @param other the object to compare with
     * @return true if other is a Node with an equal name
     */
    @Override
    public boolean equals(Object other){
        boolean result = false;
        // Check if other is a Node.
        if(other instanceof Node){
            Node node = (Node) other;
            // Name equality, so list contains and remove match nodes by name; nodeName must be
            // non-null.
            result = nodeName.equals(node.nodeName);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, so nodes work as HashMap keys in the search.
        return nodeName.hashCode();
    }
}
