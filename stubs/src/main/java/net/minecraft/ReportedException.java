// Stand-in for Minecraft's ReportedException: the exception that carries a crash report up to the game's crash handler.
package net.minecraft;

public class ReportedException extends RuntimeException {
	private final CrashReport report;

	public ReportedException(CrashReport report) {
		super(report.getTitle(), report.getException());
		this.report = report;
	}

	public CrashReport getReport() {
		return report;
	}
}
