/*
 * Plain mutable holder of paddings, margins, thumb size, selected index, velocity, friction and
 * scroll offset, where -1 marks no selection.
 */
package unnamed;

public class ScrollParams {
    public int padTop = 20;
    public int marginX = 0;
    public int padBottom = 20;
    public int padLeft = 20;
    public int marginY = 0;
    public int thumbWidth = 30;
    public int thumbHeight = 30;
    public int thumbRadius = 30;
    public int selectedIndex = -1;
    public float velocityX = 0.0f;
    public float velocityY = 0.0f;
    public float friction = 5.0f;
    public int scrollX = 0;
    public int scrollY = 0;
}
