package ae.quavivik.smb.screens.customviews.graph.pie;

/**
 * One slice of a PieChart: its label, its share and its colour. Shares are relative; the chart
 * divides the circle by their sum.
 */
public class PieModel {

    private String legendLabel;
    private float value;
    private int color;

    public PieModel(String legendLabel, float value, int color) {
        this.legendLabel = legendLabel;
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
