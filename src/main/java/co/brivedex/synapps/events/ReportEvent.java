/*
 * Carries one int report id, set in the constructor and read through getReportId.
 */
package co.brivedex.synapps.events;

public class ReportEvent {
    private int reportId;

    public ReportEvent(int reportId) {
        this.reportId = reportId;
    }

    public int getReportId() {
        return reportId;
    }
}
