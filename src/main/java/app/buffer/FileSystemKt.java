/*
 * Helpers on FileSystem for checking existence, reading metadata that must be present, and
 * creating a directory together with its missing ancestors. Existence is derived from
 * metadataOrNull returning non-null, and metadata turns a null result into FileNotFoundException.
 * Checked exceptions from these calls are rethrown unchanged through sneakyThrow, so callers can
 * receive IOException without it being declared.
 */
package app.buffer;

import e6.Intrinsics;

import i7.FileMetadata;
import app.buffer.FileSystem;
import i7.Path;

import R5.ArrayDeque;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;

public abstract class FileSystemKt {
    public static final void createDirectories(FileSystem fileSystem, Path dir, boolean mustCreate) {
        try {
            Intrinsics.checkNotNullParameter(fileSystem, "<this>");
            Intrinsics.checkNotNullParameter(dir, "dir");
            ArrayDeque<Path> pathStack = new ArrayDeque<>();
            Path path = dir;
            // Walks upward from dir, collecting every path that does not exist yet, and stops at
            // the first existing ancestor or when parent() returns null.
            while (path != null && !fileSystem.exists(path)) {
                pathStack.f(path);
                path = path.parent();
            }
            // An empty stack means dir already exists; that only counts as an error when
            // mustCreate is set, otherwise the call does nothing.
            if (mustCreate && pathStack.isEmpty()) {
                throw new IOException(dir + " already exists.");
            }
            // Creates each collected path in the stack's iteration order; a failing
            // createDirectory stops the loop and propagates.
            Iterator<Path> it = pathStack.iterator();
            while (it.hasNext()) {
                fileSystem.createDirectory(it.next());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final boolean exists(FileSystem fileSystem, Path path) {
        Intrinsics.checkNotNullParameter(fileSystem, "<this>");
        Intrinsics.checkNotNullParameter(path, "path");
        // Any non-null metadata counts as existing, whatever kind of entry the path names.
        return fileSystem.metadataOrNull(path) != null;
    }

    public static final FileMetadata metadata(FileSystem fileSystem, Path path) {
        try {
            Intrinsics.checkNotNullParameter(fileSystem, "<this>");
            Intrinsics.checkNotNullParameter(path, "path");
            FileMetadata metadata = fileSystem.metadataOrNull(path);
            if (metadata == null) {
                throw new FileNotFoundException("no such file: " + path);
            }
            return metadata;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
