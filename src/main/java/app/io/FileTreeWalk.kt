/*
 * Lazily walks a file tree as a Sequence, yielding the root and its descendants in top-down or
 * bottom-up order. The iterator keeps a stack of per-directory states. Each state hands out its
 * own directory and then its listed children one at a time. The iterator pushes a new state
 * whenever a child is a directory and the stack is still below maxDepth. Optional callbacks let
 * the caller skip directories, act when one is finished and receive listing failures.
 */
package app.io

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException
import kotlin.io.FileWalkDirection

class FileTreeWalk(
    private val root: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val enterFilter: ((File) -> Boolean)?,
    private val leaveAction: ((File) -> Unit)?,
    private val failAction: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    override fun iterator(): Iterator<File> = FileTreeIterator()

    private abstract class WalkState(val root: File) {
        abstract fun next(): File?
    }

    private abstract class DirectoryState(rootDir: File) : WalkState(rootDir)

    private inner class FileTreeIterator : AbstractIterator<File>() {
        private val stack = ArrayDeque<WalkState>()

        /**
         * A root that is neither a directory nor a file, such as a missing path, ends the walk at
         * once with no elements.
         */
        init {
            if (root.isDirectory) {
                stack.push(createState(root))
            } else if (root.isFile) {
                stack.push(SingleFileState(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            val next = nextNonDirectory()
            if (next != null) {
                setNext(next)
            } else {
                done()
            }
        }

        /**
         * Exhausted states are popped. A state's own root, plain files and directories met at the
         * depth limit are returned as elements; other directories are descended into.
         */
        private fun nextNonDirectory(): File? {
            while (true) {
                val state = stack.peek() ?: return null
                val next = state.next()
                if (next == null) {
                    stack.pop()
                } else if (next == state.root || !next.isDirectory || stack.size >= maxDepth) {
                    return next
                } else {
                    stack.push(createState(next))
                }
            }
        }

        private fun createState(file: File): DirectoryState {
            return if (direction == FileWalkDirection.TOP_DOWN) {
                TopDownDirState(file)
            } else {
                BottomUpDirState(file)
            }
        }

        private inner class SingleFileState(rootFile: File) : WalkState(rootFile) {
            private var visited = false

            override fun next(): File? {
                if (visited) return null
                visited = true
                return root
            }
        }

        private inner class TopDownDirState(rootDir: File) : DirectoryState(rootDir) {
            private var visited = false
            private var files: Array<File>? = null
            private var index = 0

            override fun next(): File? {
                if (!visited) {
                    // The directory is yielded before its children. If enterFilter rejects it,
                    // neither it nor its contents appear and leaveAction is not called.
                    if (enterFilter?.invoke(root) == false) return null
                    visited = true
                    return root
                }
                val files = files
                if (files != null && index >= files.size) {
                    leaveAction?.invoke(root)
                    return null
                }
                // Listing waits until the first child is requested. A null listing is reported
                // through failAction. Both null and empty listings end the directory with
                // leaveAction.
                if (files == null) {
                    this.files = root.listFiles()
                    if (this.files == null) {
                        failAction?.invoke(root, AccessDeniedException(root, null, "Cannot list files in a directory"))
                    }
                    if (this.files == null || this.files!!.isEmpty()) {
                        leaveAction?.invoke(root)
                        return null
                    }
                }
                return this.files!![index++]
            }
        }

        private inner class BottomUpDirState(rootDir: File) : DirectoryState(rootDir) {
            private var visited = false
            private var failed = false
            private var files: Array<File>? = null
            private var index = 0

            override fun next(): File? {
                // Lists the directory on the first call. After a null listing, failed stays true
                // so listing is not retried, and the directory itself is still yielded once before
                // leaveAction.
                if (!failed && files == null) {
                    if (enterFilter?.invoke(root) == false) return null
                    files = root.listFiles()
                    if (files == null) {
                        failAction?.invoke(root, AccessDeniedException(root, null, "Cannot list files in a directory"))
                        failed = true
                    }
                }
                val files = files
                if (files != null && index < files.size) {
                    return files[index++]
                }
                // The directory comes after all its children. Child subtrees are pushed above this
                // state and drained before this state is asked again.
                if (!visited) {
                    visited = true
                    return root
                }
                leaveAction?.invoke(root)
                return null
            }
        }
    }
}
