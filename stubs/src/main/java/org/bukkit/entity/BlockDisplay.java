// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Material;

public class BlockDisplay {
    private final String name;

    public BlockDisplay(String name) {
        this.name = name;
    }

    public void setBlock(Material block) {
        System.out.println(name + " shows " + block);
    }

    /**
     * Only prints; Bukkit's removes the entity.
     */
    public void remove() {
        System.out.println(name + " removed");
    }
}
