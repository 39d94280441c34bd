/*
 * Registers the dependency type aar with Maven. Such a dependency resolves to a plain jar on the
 * class path, and AarLifecycleParticipant supplies that jar before class paths are resolved.
 */
package buildsupport.aar;

import javax.inject.Named;
import javax.inject.Singleton;
import org.apache.maven.artifact.handler.ArtifactHandler;

/**
 * Dependency type "aar": resolved as the artifact's ".jar" (which AarLifecycleParticipant
 * installs into the local repository from the AAR's classes.jar) and put on the class path.
 * Because its extension is "jar", an AAR named with or without type aar is one node for
 * Maven's conflict resolution and dependencyManagement (so a BOM manages it).
 */
@Named("aar")
@Singleton
public class AarArtifactHandler implements ArtifactHandler {
    @Override public String getExtension() { return "jar"; }
    @Override public String getDirectory() { return "aars"; }
    @Override public String getClassifier() { return null; }
    @Override public String getPackaging() { return "aar"; }
    /**
     * The jar bundles no dependencies, so the module's own dependencies still come from its POM.
     */
    @Override public boolean isIncludesDependencies() { return false; }
    @Override public String getLanguage() { return "java"; }
    @Override public boolean isAddedToClasspath() { return true; }
}
