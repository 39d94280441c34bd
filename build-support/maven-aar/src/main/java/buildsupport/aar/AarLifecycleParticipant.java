/*
 * Lets a plain Maven build use AAR dependencies. afterProjectsRead runs process for each project
 * that is not a pom. process calls collectHighestWins to collect the graph and pin versions into
 * the model, then walk to gather the winning plain-jar nodes. For each node whose jar cannot be
 * resolved, tryResolve fetches the AAR, mergeClasses builds the jar that is installed, and unpack
 * extracts the rest. All of this must finish before Maven resolves class paths, because that
 * resolution reads the pinned versions and the installed jars.
 */
package buildsupport.aar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;
import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.MavenExecutionException;
import org.apache.maven.RepositoryUtils;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.DependencyManagement;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.ArtifactTypeRegistry;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.CollectRequest;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.installation.InstallRequest;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResolutionException;
import org.eclipse.aether.resolution.ArtifactResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Before Maven resolves a project's class paths: collects its dependency graph (POMs only),
 * and for every node whose ".jar" the remote repository lacks but whose ".aar" it has,
 * downloads the AAR, installs its classes.jar (merged with its libs/*.jar) into the local
 * repository as that node's ".jar", and unpacks the AAR beside it (NAME-VERSION-aar/) for aapt.
 * Sets the project properties aar.libraries (a line per AAR: coordinates|manifest package|
 * unpacked folder) and aar.resolved (every module of the graph with its version and scope).
 */
@Named("aar-lifecycle-participant")
@Singleton
public class AarLifecycleParticipant extends AbstractMavenLifecycleParticipant {
    private static final Logger LOG = LoggerFactory.getLogger(AarLifecycleParticipant.class);
    /**
     * Finds the first package="..." attribute in the manifest text, allowing spaces around the
     * equals sign. The word boundary stops it from matching inside a longer name such as
     * mypackage.
     */
    private static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

    /**
     * Collects, resolves and installs through Maven's own session, so installed files land in the
     * local repository that later resolution reads.
     */
    @Inject
    private RepositorySystem repoSystem;

    /**
     * Runs after every project's POM is read and before any project is built. That is the last
     * point where changes to models and to the local repository still affect class path
     * resolution.
     */
    @Override
    public void afterProjectsRead(MavenSession session) throws MavenExecutionException {
        // Maven calls this with the extension's realm as context class loader, from which
        // the core's wagons (https) are not visible: work from the container's realm.
        ClassLoader previous = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(session.getContainer().getContainerRealm());
        try {
            for (MavenProject project : session.getProjects()) {
                // Projects with pom packaging have no class path to prepare, so parents and
                // aggregators are skipped.
                if ("pom".equals(project.getPackaging())) continue;
                process(session.getRepositorySession(), project);
            }
        } catch (Exception e) {
            // A failure in any one project stops the whole build, with the cause attached.
            throw new MavenExecutionException("AAR preparation failed: " + e.getMessage(), e);
        } finally {
            // Restored on failure too, so later lifecycle code sees Maven's own loader again.
            Thread.currentThread().setContextClassLoader(previous);
        }
    }

    private void process(RepositorySystemSession rs, MavenProject project) throws Exception {
        List<RemoteRepository> repos = project.getRemoteProjectRepositories();
        DependencyNode root = collectHighestWins(rs, project);

        // Insertion order keeps the graph's pre-order, and the keys merge a module that is reached
        // by several paths into one entry.
        Map<String, Artifact> nodes = new LinkedHashMap<>();
        walk(root, nodes, new HashSet<>());

        // Sorted by coordinates, so aar.libraries lists its lines in the same order on every
        // build.
        Map<String, String> lines = new TreeMap<>();
        int installed = 0;
        for (Artifact a : nodes.values()) {
            // Only nodes with extension jar and no classifier are candidates, because the aar type
            // resolves with extension jar and no classifier. Sources, test jars and other types
            // are left alone.
            if (!"jar".equals(a.getExtension()) || !a.getClassifier().isEmpty()) continue;
            File aarFile = null;
            // The jar is resolved first, so a module installed from an AAR on an earlier build
            // needs no new download.
            File jarFile = tryResolve(rs, a, repos);
            if (jarFile != null) {
                // A jar with a same-named .aar file beside it was installed from that AAR, so its
                // resources are still unpacked and listed.
                File sibling = new File(jarFile.getParentFile(), a.getArtifactId() + "-" + a.getVersion() + ".aar");
                if (sibling.isFile()) aarFile = sibling; // installed from an AAR before
            } else {
                // The same coordinates, with extension aar and an empty classifier.
                Artifact aar = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar", a.getVersion());
                aarFile = tryResolve(rs, aar, repos);
                if (aarFile == null) continue; // Maven will report the missing jar itself
                Path tmp = Files.createTempFile("classes", ".jar");
                // The merged jar is built in a temporary file and installed under the node's own
                // coordinates, so Maven's later resolution finds the jar locally.
                mergeClasses(aarFile, tmp);
                InstallRequest install = new InstallRequest();
                // setFile returns a new artifact that carries the temporary file; the graph node
                // keeps its own artifact.
                install.addArtifact(a.setFile(tmp.toFile()));
                repoSystem.install(rs, install);
                // Installing copies the file into the local repository, so the temporary file is
                // no longer needed.
                Files.deleteIfExists(tmp);
                installed++;
            }
            if (aarFile != null) {
                // Example: group G, artifact A and version V give the key G:A:V and a folder
                // A-V-aar next to A-V.aar. The line stored below is G:A:V|manifest
                // package|absolute folder path.
                String key = a.getGroupId() + ":" + a.getArtifactId() + ":" + a.getVersion();
                // unpacked beside the .aar in the local repository: survives "mvn clean"
                Path dir = aarFile.toPath().resolveSibling(a.getArtifactId() + "-" + a.getVersion() + "-aar");
                // unpack reuses a folder whose stamp matches the key, so files are extracted only
                // the first time a version is met.
                String pkg = unpack(aarFile, dir, key);
                lines.put(key, key + "|" + pkg + "|" + dir.toAbsolutePath());
            }
        }
        // for build steps such as aapt: ${aar.libraries} = "coordinates|package|unpacked dir" lines
        project.getProperties().setProperty("aar.libraries", String.join("\n", lines.values()));
        LOG.info("[maven-aar] {}: {} AARs ({} newly installed as jars) in property aar.libraries",
                project.getArtifactId(), lines.size(), installed);
    }

    /**
     * Gradle's rule, which AndroidX POMs assume (they pin siblings with ranges like [1.7.0,1.7.0]
     * that Maven's nearest-wins cannot reconcile): of all versions of a module requested in the
     * graph, the highest wins. The graph is collected with that rule, and each selected version
     * that the project's dependencyManagement does not name is pinned there (and on a direct
     * dependency), so that Maven's own resolution afterwards gives the same graph.
     */
    private DependencyNode collectHighestWins(RepositorySystemSession rs0, MavenProject project) throws Exception {
        // A copy of the session, so the highest-wins rule applies only to this collection and
        // Maven's session keeps its default rules.
        DefaultRepositorySystemSession rs = new DefaultRepositorySystemSession(rs0);
        // Conflict resolution first keeps one version per module, then the context refiner runs on
        // the result. Scope and optionality use the standard Java selectors.
        rs.setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(
                new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                        new SimpleOptionalitySelector(), new JavaScopeDeriver()),
                new JavaDependencyContextRefiner()));
        // Created when missing, so the pins added below have a list to go into.
        if (project.getModel().getDependencyManagement() == null) {
            project.getModel().setDependencyManagement(new DependencyManagement());
        }
        // Taken before any pin is added, so it holds only what the effective model already
        // manages; those versions are never overridden.
        Set<String> userManaged = new HashSet<>();
        for (Dependency d : project.getDependencyManagement().getDependencies()) {
            userManaged.add(d.getGroupId() + ":" + d.getArtifactId());
        }
        ArtifactTypeRegistry types = rs.getArtifactTypeRegistry();
        CollectRequest collect = new CollectRequest();
        // Direct and managed dependencies are passed exactly as the model has them, so collection
        // sees the same constraints that Maven's resolution sees.
        for (Dependency d : project.getDependencies()) collect.addDependency(RepositoryUtils.toDependency(d, types));
        for (Dependency d : project.getDependencyManagement().getDependencies()) {
            collect.addManagedDependency(RepositoryUtils.toDependency(d, types));
        }
        collect.setRepositories(project.getRemoteProjectRepositories());
        // Collection reads POMs only; no jar or aar is downloaded here.
        DependencyNode root = repoSystem.collectDependencies(rs, collect).getRoot();

        List<DependencyNode> all = new ArrayList<>();
        // Root first, then children depth-first, each node listed once.
        flatten(root, all, new HashSet<>());
        List<String> resolved = new ArrayList<>();
        List<String> raised = new ArrayList<>();
        for (DependencyNode n : all) {
            // The root stands for the project itself and carries no dependency.
            if (n.getDependency() == null) continue;
            Artifact a = n.getArtifact();
            // Example entry: G:A:V (compile). Every node except the root is listed, AARs and
            // classified artifacts included.
            resolved.add(a.getGroupId() + ":" + a.getArtifactId() + ":" + a.getVersion() + " (" + n.getDependency().getScope() + ")");
            String ga = a.getGroupId() + ":" + a.getArtifactId();
            // Example: X is requested at 1.6 directly and at 1.7 through Y, and the selector picks
            // 1.7. That version is pinned here and the direct dependency moves from 1.6 to 1.7, so
            // Maven's nearest-wins resolution also gives 1.7.
            if (!"jar".equals(a.getExtension()) || !a.getClassifier().isEmpty() || userManaged.contains(ga)) continue;
            Dependency md = new Dependency();
            md.setGroupId(a.getGroupId());
            md.setArtifactId(a.getArtifactId());
            md.setVersion(a.getVersion());
            project.getDependencyManagement().addDependency(md);
            for (Dependency d : project.getDependencies()) {
                if (d.getGroupId().equals(a.getGroupId()) && d.getArtifactId().equals(a.getArtifactId())
                        && !a.getVersion().equals(d.getVersion())) {
                    raised.add(ga + " " + d.getVersion() + " -> " + a.getVersion());
                    // Edits the project model in place; Maven's later resolution reads the changed
                    // version.
                    d.setVersion(a.getVersion());
                }
            }
        }
        if (!raised.isEmpty()) LOG.info("[maven-aar] raised to the highest version requested: {}", raised);
        // Sorted so that aar.resolved stays the same across runs.
        java.util.Collections.sort(resolved);
        project.getProperties().setProperty("aar.resolved", String.join("\n", resolved));
        return root;
    }

    /** Picks the highest version among the conflicting nodes of one module. */
    static final class HighestVersionSelector extends ConflictResolver.VersionSelector {
        @Override
        public void selectVersion(ConflictResolver.ConflictContext context) {
            ConflictResolver.ConflictItem best = null;
            for (ConflictResolver.ConflictItem item : context.getItems()) {
                // Only a strictly greater version replaces best, so a tie keeps the first item.
                // For example, 1.7.0, 1.8.0, 1.8.0 chooses the first 1.8.0.
                if (best == null || item.getNode().getVersion().compareTo(best.getNode().getVersion()) > 0) best = item;
            }
            context.setWinner(best);
        }
    }

    /**
     * Pre-order walk of the whole graph. The seen set stops a node reached by several paths, or by
     * a cycle, from being listed twice.
     */
    private static void flatten(DependencyNode node, List<DependencyNode> out, Set<DependencyNode> seen) {
        if (!seen.add(node)) return;
        out.add(node);
        for (DependencyNode c : node.getChildren()) flatten(c, out, seen);
    }

    /**
     * Like flatten, but keeps only the first artifact per group, artifact, extension and
     * classifier.
     */
    private static void walk(DependencyNode node, Map<String, Artifact> out, Set<DependencyNode> seen) {
        if (!seen.add(node)) return;
        if (node.getDependency() != null) {
            // A node that records a conflict winner has lost to it; neither the node nor its
            // subtree is walked.
            if (node.getData().get(ConflictResolver.NODE_DATA_WINNER) != null) return; // a loser
            // System-scoped nodes and their children are skipped as well.
            if ("system".equals(node.getDependency().getScope())) return;
            Artifact a = node.getArtifact();
            out.putIfAbsent(a.getGroupId() + ":" + a.getArtifactId() + ":" + a.getExtension() + ":" + a.getClassifier(), a);
        }
        for (DependencyNode c : node.getChildren()) walk(c, out, seen);
    }

    /**
     * Returns the local file, downloading it into the local repository if needed. Returns null
     * when no repository has the artifact; other exceptions propagate.
     */
    private File tryResolve(RepositorySystemSession rs, Artifact a, List<RemoteRepository> repos) {
        try {
            ArtifactResult r = repoSystem.resolveArtifact(rs, new ArtifactRequest(a, repos, null));
            return r.getArtifact().getFile();
        } catch (ArtifactResolutionException e) {
            return null;
        }
    }

    /** classes.jar plus libs/*.jar of the AAR, as one jar. */
    private static void mergeClasses(File aar, Path target) throws IOException {
        // Entry names already written. The first inner jar to supply a name wins, in the AAR's own
        // entry order, and later duplicates are dropped.
        Set<String> names = new HashSet<>();
        try (ZipFile zip = new ZipFile(aar); OutputStream fo = Files.newOutputStream(target);
             ZipOutputStream out = new ZipOutputStream(fo)) {
            List<ZipEntry> inner = new ArrayList<>();
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) inner.add(e);
            }
            for (ZipEntry e : inner) {
                // ZipFile needs a file on disk, so each inner jar is copied out first.
                Path tmp = Files.createTempFile("inner", ".jar");
                try (InputStream in = zip.getInputStream(e)) { Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING); }
                try (ZipFile z = new ZipFile(tmp.toFile())) {
                    for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                        ZipEntry c = en.nextElement();
                        // Directories are not copied. The names check also keeps ZipOutputStream
                        // from failing on a duplicate entry name.
                        if (c.isDirectory() || !names.add(c.getName())) continue;
                        // The entry is created fresh, so its size and compression come from this
                        // stream and not from the source.
                        out.putNextEntry(new ZipEntry(c.getName()));
                        try (InputStream in = z.getInputStream(c)) { in.transferTo(out); }
                        out.closeEntry();
                    }
                }
                Files.delete(tmp);
            }
            if (names.isEmpty()) { // an AAR without classes: keep the jar valid
                out.putNextEntry(new ZipEntry("META-INF/"));
                out.closeEntry();
            }
        }
    }

    /** Unpacks the AAR (all but classes and native code) into dir, once per version; returns its package. */
    private static String unpack(File aar, Path dir, String key) throws IOException {
        // The stamp records the coordinates last unpacked into this folder; a matching stamp means
        // the folder is reused as it is.
        Path stamp = dir.resolve(".coordinates");
        if (!(Files.isRegularFile(stamp) && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(key))) {
            // Reverse order deletes files before their folders, so a stale or partial folder is
            // emptied completely.
            if (Files.exists(dir)) {
                try (var walk = Files.walk(dir)) {
                    walk.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
            }
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    String n = e.getName();
                    // Skips directories, the jar parts that already live in the installed jar,
                    // native code, and any name containing "..".
                    if (e.isDirectory() || n.equals("classes.jar") || n.startsWith("libs/") || n.startsWith("jni/") || n.contains("..")) continue;
                    Path p = dir.resolve(n);
                    Files.createDirectories(p.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
            // Written last, so an unpack that stops midway leaves no stamp and is redone on the
            // next build.
            Files.write(stamp, key.getBytes(StandardCharsets.UTF_8));
        }
        // The package is read on every call, even when extraction was skipped. With no manifest or
        // no match the result is "-".
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.isRegularFile(manifest)) {
            Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
            if (m.find()) return m.group(1);
        }
        return "-";
    }
}
