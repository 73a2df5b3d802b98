package com.braravex.zqmf.branch.task;

import com.braravex.deepcube.util.TimeTaskLoopSingle;

/**
 * The app's ticker under the name the circle header uses: the deepcube ticker.
 */
public class TimeTaskLoopSingle2 extends TimeTaskLoopSingle {
}
