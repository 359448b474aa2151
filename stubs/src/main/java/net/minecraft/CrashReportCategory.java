// Stand-in for Minecraft's CrashReportCategory: named details of a crash, each computed when set.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportCategory {
	private final String title;
	private final Map<String, String> details = new LinkedHashMap<>();

	public CrashReportCategory(String title) {
		this.title = title;
	}

	public CrashReportCategory m_128165_(String name, CrashReportDetail<String> detail) {
		try {
			// A repeated name replaces its earlier detail; Minecraft's category keeps both
			// entries.
			details.put(name, detail.call());
		} catch (Throwable t) {
			details.put(name, "~~ERROR~~ " + t.getClass().getSimpleName() + ": " + t.getMessage());
		}
		return this;
	}

	public void getDetails(StringBuilder out) {
		out.append("-- ").append(title).append(" --\nDetails:\n");
		details.forEach((k, v) -> out.append('\t').append(k).append(": ").append(v).append('\n'));
	}
}
