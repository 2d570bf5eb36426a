// Stand-in for Universal Image Loader 1.9.5 core.DefaultConfigurationFactory (shrunk name); the processing type is an ordinal.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public class a_2 extends DefaultConfigurationFactory {
    public static Executor createExecutor(int threadPoolSize, int threadPriority, int tasksProcessingType) {
        return createExecutor(threadPoolSize, threadPriority,
                QueueProcessingType.values()[tasksProcessingType]);
    }
}
