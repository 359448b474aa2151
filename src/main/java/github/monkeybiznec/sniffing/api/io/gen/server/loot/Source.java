/*
 * Names the loot tables a modifier can target, each by its table id string.
 */
package github.monkeybiznec.sniffing.api.io.gen.server.loot;

public enum Source {
    SNIFFER_DIG("gameplay/sniffer_digging");

    final String id;

    Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
