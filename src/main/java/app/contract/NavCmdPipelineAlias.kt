/*
 * Adds no members of its own; any implementer is also a NavCmdSink.
 */
package app.contract

interface NavCmdPipelineAlias : NavCmdSink
