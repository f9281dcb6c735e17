/*
 * Holds the running upload tasks of one project and their results, both keyed by remote file name,
 * and turns those results into a progress percentage.
 */
package com.briribex.cloud.s3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理單一專案的傳輸task及其結果
 */
class ProjectTransferControllerObject {
    // remote file name + md5 <--> task
    protected HashMap<String, BaseTransferS3ObjectTask> taskList = null;
    // remote file name + md5 <--> result
    protected HashMap<String, Integer> taskResult = null;

    protected ProjectTransferControllerObject(HashMap<String, BaseTransferS3ObjectTask> taskList,
            HashMap<String, Integer> taskResult) {
        this.taskList = taskList;
        this.taskResult = taskResult;
    }

    /**
     * The finished task is removed first, so cancelRemainTasks later reaches only unfinished ones;
     * only names already in taskResult get updated, keeping the denominator at the number of files
     * started.
     */
    protected void updateResultsWhenTaskFinish(String taskName, int transferResult) {
        removeTransferObject(taskName);
        updateTaskResult(taskName, transferResult);
    }

    private void removeTransferObject(String taskName) {
        if(taskList != null){
            taskList.remove(taskName);
        }
    }

    private void updateTaskResult(String taskName, int transferResult) {
        if(taskResult != null && taskResult.containsKey(taskName)){
            taskResult.put(taskName, transferResult);
        }
    }

    /**
     * 最後的結果
     * @return progress value : 0 ~ 100;  incorrect value : -1, 有task失敗或沒有task時回傳-1
     */
    protected int getTransferProgress(){
        // Integer division: three files with two done give 66. Any result other than -2 or 0
        // returns -1 at once, and an empty or released map gives -1 too.
        int progress = 0;
        int taskSize = 0;

        if(taskResult != null){
            taskSize = taskResult.size();

            //檢查各task的結果：尚未完成(-2)、成功(0)或失敗(其他)
            for(Map.Entry<String, Integer> entry: taskResult.entrySet()){
                if(entry.getValue() == -2){
                    // 還沒完成的
                    continue;
                }else if(entry.getValue() == 0){ //傳輸成功
                    progress++;
                }else{ //沒傳輸成功
                    return -1;
                }
            }
        }
        return (taskSize != 0) ? progress * 100 / taskSize : -1;
    }

    protected void cancelRemainTasks() {
        if(taskList != null && taskList.size() > 0){
            ArrayList<BaseTransferS3ObjectTask> tempList =
                    new ArrayList<BaseTransferS3ObjectTask>(taskList.values());
            // Iterates over a copy of the values rather than the live map.
            for(BaseTransferS3ObjectTask tempTask: tempList){
                //把沒完成的都取消
                tempTask.cancel(true);
            }
        }
    }

    /**
     * After release both maps are null, so later updates do nothing and getTransferProgress
     * returns -1.
     */
    protected void releaseObject() {
        cancelRemainTasks();
        taskList = null;
        taskResult = null;
    }
}
