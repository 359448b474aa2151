// Stand-in for Minecraft's CrashReportDetail: a crash detail computed on demand.
package net.minecraft;

import java.util.concurrent.Callable;

@FunctionalInterface
public interface CrashReportDetail<V> extends Callable<V> {
}
