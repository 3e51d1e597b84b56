/*
 * Joins the NavCmdPipeline base class and the NavCmdPipelineAlias interface, adding no members of
 * its own.
 */
package app.impl

import app.contract.NavCmdPipelineAlias

class FileLoggerStub : NavCmdPipeline(), NavCmdPipelineAlias
