/*
 * Turns the samples stored under one ReportEvent in the owner's samples map into summary reports.
 * For each RequestConfig key it sorts the values, computes the average, minimum, quartiles and
 * maximum, packs them with the sample count into a ValueChain, and schedules a ReportRunnable on
 * ExecutorHolder.INSTANCE. The map entry is removed afterwards, so a second run for the same key
 * finds nothing and does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class PercentileStatsTask implements Runnable {
    public final SampleReporter owner;
    public final ReportEvent key;
    public final DetectorHolder config;

    public PercentileStatsTask(SampleReporter owner, ReportEvent key, DetectorHolder config) {
        super();
        this.owner = owner;
        this.key = key;
        this.config = config;
    }

    @Override
    public final void run() {
        SampleReporter owner = this.owner;
        HashMap samples = owner.samples;
        ReportEvent key = this.key;
        SampleMultimap values = (SampleMultimap)samples.get(key);
        if(values != null) {
            for(Object entry : values.keySet()) {
                RequestConfig sampleKey = (RequestConfig)entry;
                // percentile receives a sorted copy, which leaves the multimap's own collection in
                // its original order.
                ArrayList sorted = new ArrayList<>(values.get(sampleKey));
                Collections.sort(sorted);
                StatsHolder request = new StatsHolder();
                long sum = 0;
                for(Long sample : (ArrayList<Long>)sorted) {
                    sum += sample;
                }
                // Masking with 0x7FFFFFFFFFFFFFFFL clears the sign bit of each statistic. For
                // example, samples of 10, 20, 30 and 40 average to 25.
                request.average = sum / sorted.size() & 0x7FFFFFFFFFFFFFFFL;
                request.max = SampleReporter.percentile(sorted, 100.0) & 0x7FFFFFFFFFFFFFFFL;
                request.p75 = SampleReporter.percentile(sorted, 75.0) & 0x7FFFFFFFFFFFFFFFL;
                request.p50 = SampleReporter.percentile(sorted, 50.0) & 0x7FFFFFFFFFFFFFFFL;
                request.p25 = SampleReporter.percentile(sorted, 25.0) & 0x7FFFFFFFFFFFFFFFL;
                request.min = SampleReporter.percentile(sorted, 0.0) & 0x7FFFFFFFFFFFFFFFL;
                PayloadData message = new PayloadData(request);
                int batchSize = sorted.size();
                DetectorHolder batchConfig = this.config;
                DetectorOptions requestData = new DetectorOptions();
                // The client type follows the detector's isThick flag: thick when it is true, thin
                // otherwise.
                requestData.clientType = ((ScannerSettings)batchConfig.detector).isThick ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
                ValueChain payload = new ValueChain();
                // Here the ValueChain serves as a plain holder: parent keeps the sample count,
                // value keeps the key, and snapshot keeps the stats payload.
                payload.parent = batchSize & 0x7FFFFFFF;
                payload.value = sampleKey;
                payload.snapshot = message;
                requestData.request = new RequestResult(payload);
                ReportTask task = new ReportTask(requestData, 0x0);
                String source = owner.getReportSource();
                ExecutorHolder.INSTANCE.execute(new ReportRunnable(owner, task, key, source));
            }
            samples.remove(key);
        }
    }
}
