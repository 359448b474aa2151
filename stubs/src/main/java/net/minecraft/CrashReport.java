// Stand-in for Minecraft's CrashReport: a crash's title, cause and categories of details.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
	private final String title;
	private final Throwable exception;
	private final List<CrashReportCategory> categories = new ArrayList<>();

	public CrashReport(String title, Throwable exception) {
		this.title = title;
		this.exception = exception;
	}

	/**
	 * CompletionException wrappers are not unwrapped here, unlike Minecraft.
	 */
	public static CrashReport m_127521_(Throwable exception, String title) {
		return exception instanceof ReportedException reported ? reported.getReport() : new CrashReport(title, exception);
	}

	public CrashReportCategory m_127514_(String name) {
		CrashReportCategory category = new CrashReportCategory(name);
		categories.add(category);
		return category;
	}

	public String getTitle() {
		return title;
	}

	public Throwable getException() {
		return exception;
	}

	public String getDetails() {
		StringBuilder out = new StringBuilder();
		categories.forEach(c -> c.getDetails(out));
		return out.toString();
	}
}
