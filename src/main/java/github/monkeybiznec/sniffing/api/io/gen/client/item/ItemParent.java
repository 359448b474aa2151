/*
 * Names vanilla parent models by a path without namespace, which unchecked model files then read
 * in the minecraft namespace.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.item;

@SuppressWarnings("unused")
public enum ItemParent {
    GENERATED("item/generated"),
    HANDHELD("item/handheld"),
    SPAWN_EGG("item/template_spawn_egg");

    private final String path;

    public String getPath() {
        return path;
    }

    ItemParent(String path) {
        this.path = path;
    }
}
