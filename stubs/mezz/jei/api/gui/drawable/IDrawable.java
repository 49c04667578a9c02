// Stands in for JEI's IDrawable: something JEI draws at a size.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
