// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.BlockDisplay;
import org.bukkit.entity.EntityType;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();
    private int entityCount = 0;

    public Block getBlockAt(Location location) {
        return blocks.computeIfAbsent(location.toString(), Block::new);
    }

    // BLOCK_DISPLAY is the only entity type here
    public BlockDisplay spawnEntity(Location location, EntityType type) {
        String name = type + " #" + ++entityCount;
        System.out.println(name + " spawned at " + location);
        return new BlockDisplay(name);
    }

    /**
     * Only prints and returns true; Bukkit's explosion damages, may burn and break blocks.
     */
    public boolean createExplosion(Location location, float power, boolean setFire, boolean breakBlocks) {
        System.out.println("explosion of power " + power + " at " + location);
        return true;
    }

    @Override
    public String toString() {
        return "world";
    }
}
