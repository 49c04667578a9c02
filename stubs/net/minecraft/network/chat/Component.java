// Stand-in for Minecraft's Component: a translatable text; with no language loaded its string is the key.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component translatable(String key) {
        return () -> key;
    }
}
