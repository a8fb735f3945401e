/*
 * Holds one launch request as the satelisation command creates it. The ring radius, TNT count and
 * repetition count are kept as numeric strings and parsed where they are used. It also keeps a
 * start offset added to every display position, the scheduler task id (-1 until scheduled) and an
 * active flag that the plugin's repeating task checks to decide whether to keep running.
 */
package fr.veldebex.satelisation;

public class JetPackCustom {

    private String rayon;
    private String tnt;
    private String executeCount;
    private Double startX, startY, startZ;
    private int task;
    private boolean status;

    public JetPackCustom(String rayon, String tnt, String executeCount, Double startX, Double startY, Double startZ, int task, boolean status) {
        this.rayon = rayon;
        this.tnt = tnt;
        this.executeCount = executeCount;

        this.startY = startY;
        this.task = task;
        this.status = status;
        this.startX = startX;
        this.startZ = startZ;
    }

    public Double getStartX() {
        return startX;
    }

    public Double getStartZ() {
        return startZ;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public int getTask() {
        return task;
    }

    public boolean isStatus() {
        return status;
    }

    public String getRayon() {
        return rayon;
    }

    public String getTnt() {
        return tnt;
    }

    public String getExecuteCount() {
        return executeCount;
    }

    public Double getStartY() {
        return startY;
    }
}
