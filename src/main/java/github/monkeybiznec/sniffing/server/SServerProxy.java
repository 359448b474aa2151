/*
 * Server-side proxy whose common and client initialization hooks both do nothing.
 */
package github.monkeybiznec.sniffing.server;

import github.monkeybiznec.sniffing.api.IModProxy;

public final class SServerProxy implements IModProxy {
    @Override
    public void commonInit()
    {
    }

    @Override
    public void clientInit()
    {
    }
}
