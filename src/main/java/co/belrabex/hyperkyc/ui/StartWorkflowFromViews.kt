/*
 * Lets view code start the workflow by delegating straight to startWorkflow.
 */
package co.belrabex.hyperkyc.ui

internal suspend fun HKMainActivity.startWorkflowFromViews() = startWorkflow()
