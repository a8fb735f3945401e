// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final String where;
    private Material type = Material.AIR;

    public Block(String where) {
        this.where = where;
    }

    public void setType(Material type) {
        this.type = type;
        System.out.println(where + " set to " + type);
    }

    // the block data is the material here
    public Material getBlockData() {
        return type;
    }
}
