// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public World getWorld() {
        return world;
    }

    public Block getBlock() {
        return world.getBlockAt(new Location(world, Math.floor(x), Math.floor(y), Math.floor(z)));
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public String toString() {
        // Prints world x y z to two decimals, unlike Bukkit's Location{world=...} form.
        return String.format(java.util.Locale.ROOT, "%s %.2f %.2f %.2f", world, x, y, z);
    }
}
