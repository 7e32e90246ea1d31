package Engine;

import Interface.PlayerMove;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The settings of one game, read from a java.util.Properties file with some entries overridden,
 * and the moves to play before the game starts.
 */
public class Configuration {
    private Properties properties;
    private List<PlayerMove> moves;

    /**
     * @param configFile the file to read
     * @param override entries that replace the file's
     * @throws IOException when the file can't be read
     */
    public Configuration(String configFile, Map<String, String> override) throws IOException {
        properties = new Properties();
        try (Reader reader = new FileReader(configFile)) {
            properties.load(reader);
        }
        // Overrides are put in after the file is loaded, so a key given in both takes the
        // override's value.
        properties.putAll(override);
        moves = new ArrayList<>();
    }

    public String get(String key) {
        // Null when neither the file nor the overrides hold the key.
        return properties.getProperty(key);
    }

    /**
     * Adds a move to be played before the game starts, after those already added.
     */
    public void addMove(PlayerMove move) {
        moves.add(move);
    }

    public List<PlayerMove> getMoves() {
        // This is the live list, so moves added through it are played too.
        return moves;
    }
}
